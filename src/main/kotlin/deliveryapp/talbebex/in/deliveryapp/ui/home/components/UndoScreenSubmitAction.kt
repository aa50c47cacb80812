/*
 * Submits every complaint resolution for one delivery through the home view model, keeping the
 * undo view model's loader visible until one of the two callbacks runs.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UndoVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

/**
 * Submits all complaint resolutions for the delivery, showing the loader while the
 * request runs and navigating back on success.
 */
class UndoScreenSubmitAction(
    private val viewModel: UndoVM,
    private val delivery: DeliveryModel,
    private val homeVM: HomeVM,
    private val onBack: (String) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.showLoader.value = true
        homeVM.submitAllComplaintResolutions(delivery.delivery.id, {
            // On success, hide the loader, then report back_click through onBack.
            viewModel.showLoader.value = false
            onBack("back_click")
        }, {
            // On failure, hide the loader and show a toast instead of calling onBack.
            viewModel.showLoader.value = false
            showToast(context, "Something went wrong")
        })
    }
}
