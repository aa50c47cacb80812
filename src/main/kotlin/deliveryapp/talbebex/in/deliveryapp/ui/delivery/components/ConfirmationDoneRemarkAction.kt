package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import kotlin.jvm.internal.Lambda

// Offers the remark bottom sheet for the received remark, then closes the confirmation dialog.
internal class ConfirmationDoneRemarkAction(
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The remark is read at tap time, not when this action is built, so later updates are
        // seen.
        showBottomSheetRemarkIf(viewModel, viewModel.remarkReceived.value, onItemClick)
        viewModel.isDoneConfirmation.value = false
    }
}
