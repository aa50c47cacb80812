/*
 * A no-argument callback whose only effect is setting the address change alert flag to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class HideAddressChangeAlertAction(
    private val viewModel: NdVM
) : () -> Unit {
    override fun invoke() {
        viewModel.showAddressChangeAlert.value = false
    }
}
