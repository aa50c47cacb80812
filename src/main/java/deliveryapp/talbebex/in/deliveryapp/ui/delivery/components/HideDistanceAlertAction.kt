/*
 * Gives NdVM's distance alert a dismiss callback that ends the dialog without ever calling
 * handleClickListener, so no mark flow continues.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

/**
 * Dismisses without setting forceMark, unlike ConfirmDistanceAlertAction.
 */
internal class HideDistanceAlertAction(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showDistanceAlert.value = false
    }
}
