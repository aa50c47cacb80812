/*
 * Handles confirming the preferred dialog. It records that the late-time dialog was shown and
 * hides the preferred dialog. It then scans the given deliveries for late ones, may set the shared
 * late-state flag, and finally calls onDismiss.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import kotlinx.coroutines.runBlocking

internal class ShowPreferredDialogConfirm(
    private val viewModel: HomeVM,
    private val deliveries: List<DeliveryModel>,
    private val onDismiss: () -> Unit,
    private val checkPreferredHpLateState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // runBlocking makes the preference write finish before the dialog flag is cleared and
        // onDismiss runs.
        runBlocking { markLateTimeShownDialog(viewModel) }
        viewModel.showPreferredDialog.value = false

        val lateOrderList1 = ArrayList<DeliveryModel>()

        val lateTimeOrder = deliveries.filter { deliveryModel -> deliveryModel.delivery.earlyTime.isNotEmpty() }

        lateTimeOrder.forEach { deliveryModel ->
            if (DeliveryApplication.appInstance.checkForLate(deliveryModel.delivery.lateTime) && deliveryModel.delivery.category == "LateDelivery") {
                lateOrderList1.add(deliveryModel)
            }
        }

        // A late delivery sets the flag; with none late it is left unchanged.
        if (lateOrderList1.isNotEmpty()) {
            checkPreferredHpLateState.value = true
        }
        onDismiss()
    }
}
