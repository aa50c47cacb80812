/*
 * Handles a Boolean result: true shows the view model's loader and passes "MarkDelivered" to
 * onItemClick, while false only hides the loader.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class MarkDeliveryClickHandler(
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit
) : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {
        if (it) {
            viewModel.isShowLoader.value = true
            onItemClick("MarkDelivered")
        } else {
            viewModel.isShowLoader.value = false
        }
    }
}
