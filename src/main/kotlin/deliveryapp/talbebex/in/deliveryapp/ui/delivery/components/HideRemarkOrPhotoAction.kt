/*
 * A callback object that sets the viewmodel's showRemarkOrPhoto flag to false on every call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class HideRemarkOrPhotoAction(private val viewModel: NdVM) : () -> Unit {
    override fun invoke() {
        viewModel.showRemarkOrPhoto.value = false
    }
}
