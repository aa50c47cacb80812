/*
 * A no-argument callback that only sets the view model's general alert flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class HideAlertAction(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.isShowAlert.value = false
    }
}
