/*
 * Handles the tap that confirms a delivery as done: it blocks repeat taps, uploads the customer
 * door photo when one is stored, marks the delivery done, then branches on the isCashHP result. It
 * shares the isHandlingDeliveryMarking flag and the view model's loader, confirmation and dialog
 * states with the screen, setting them on entry and clearing them in both branches of the isCashHP
 * callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.os.Handler
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import kotlinx.coroutines.launch

internal class ConfirmDoneClickAction(
    private val sharedViewModel: DeliveryDetailsVM,
    private val isHandlingDeliveryMarking: MutableState<Boolean>,
    private val deliveryModel: DeliveryModel,
    private val isOTPRequired: Boolean,
    private val mainHandler: Handler,
    private val onClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A second tap while marking is in progress returns at once; the flag is reset only inside
        // the isCashHP callback.
        if (isHandlingDeliveryMarking.value) return
        isHandlingDeliveryMarking.value = true
        sharedViewModel.isDoneLoader.value = true
        sharedViewModel.viewModelScope.launch {
            try {
                // An upload failure is only logged, so the delivery is still marked done without
                // the photo.
                if (!deliveryModel.delivery.dbImgUrl.isNullOrBlank()) {
                    sharedViewModel.uploadCustomerDoorImg(deliveryModel)
                }
            } catch (e: Exception) {
                Log.d("img_error", e.toString())
            }

            // Passes the OTP verified flag only when OTP is required, otherwise null.
            sharedViewModel.doneDelivery(
                "",
                if (isOTPRequired) sharedViewModel.isOTPVerified.value else null
            ) { }

            sharedViewModel.isCashHP({ shouldCollect ->
                if (shouldCollect) {
                    // After 3000 ms on the handler's thread the caller gets "Delivered_Done", and
                    // the confirmation, loader and guard states are cleared together.
                    mainHandler.postDelayed({
                        onClick.invoke("Delivered_Done")
                        sharedViewModel.isDoneConfirmation.value = false
                        sharedViewModel.isDoneLoader.value = false
                        isHandlingDeliveryMarking.value = false
                    }, 3000)
                } else {
                    // Shows the collect-cash dialog and releases the guard and loader at once,
                    // without notifying the caller.
                    sharedViewModel.showCollectCashDialog.value = true
                    isHandlingDeliveryMarking.value = false
                    sharedViewModel.isDoneLoader.value = false
                }
            })
        }
    }
}
