/*
 * A callback object that sets the viewmodel's showOrderedProduct flag to false each time it is
 * called.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class HideOrderedProductAction(private val viewModel: NdVM) : () -> Unit {
    override fun invoke() {
        viewModel.showOrderedProduct.value = false
    }
}
