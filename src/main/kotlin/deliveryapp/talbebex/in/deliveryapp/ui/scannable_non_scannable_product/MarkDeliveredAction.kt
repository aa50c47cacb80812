/*
 * Handles a tap on the mark-delivered button for one delivery, using MutableState flags it shares
 * with the calling UI, which keep their values between taps. Each tap first records confirmations.
 * If the view model reports a wrong delivery, and the incorrect-delivery sheet is requested but
 * not yet shown, the tap opens that sheet in a coroutine instead. Otherwise a guard flag blocks
 * re-entry. The tap then uploads any door image, submits the scans offline, uploads the photo and
 * calls doneDelivery with a callback chosen by orderType. Finally it either opens the cash
 * collection dialog or posts navigation to "ScanProduct" after 3000 ms.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.content.Context
import android.os.Handler
import android.util.Log

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MarkDeliveredAction(
    private val viewModel: ScannableNonScannableProductVM,
    private val deliveryModel: DeliveryModel,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val imagePath: String?,
    private val sharedViewModel: DeliveryDetailsVM,
    private val isShowLoading: MutableState<Boolean>,
    private val mainHandler: Handler,
    private val showIncorrectDeliverySheet: MutableState<Boolean>,
    private val isSheetShown: MutableState<Boolean>,
    private val incorrectDeliverySheetState: ModalBottomSheetState,
    private val isHandlingDeliveryMarking: MutableState<Boolean>,
    private val isOTPRequired: MutableState<Boolean>,
    private val isCashHP: MutableState<Boolean>,
    private val onClick: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Runs before either branch, so confirmations are recorded even on a tap that only opens
        // the sheet.
        viewModel.setDeliveryConfirmations(deliveryModel)
        // A wrong delivery first shows the incorrect delivery sheet once before it can be marked
        if (showIncorrectDeliverySheet.value &&
            !isSheetShown.value &&
            !viewModel.isRightDelivery()) {
            viewModel.deliveryConditionsNotMetEarlier(deliveryModel)
            // The sheet is shown asynchronously and the block is given isSheetShown; once that
            // flag is true, a later tap skips this branch and goes on to marking.
            coroutineScope.launch(block = IncorrectDeliverySheetBlock(
                incorrectDeliverySheetState,
                viewModel,
                context,
                isSheetShown))
            // Clears the view model's request flag right after the sheet coroutine is launched.
            viewModel.showIncorrectBottomSheet.value = false
        } else if (!isHandlingDeliveryMarking.value) {
            // Set before any upload, so a further tap while it is true matches neither branch and
            // does nothing.
            isHandlingDeliveryMarking.value = true

            // A failed door image upload is only logged, so marking still goes ahead.
            try {
                if (!deliveryModel.delivery.dbImgUrl.isNullOrBlank()) {
                    viewModel.uploadCustomerDoorImg(deliveryModel)
                }
            } catch (e: Exception) {
                Log.d("img_error", e.toString())
            }
            // The match is exact, so a value such as "Frozen, Fnv" falls to else. Frozen, "Fnv,
            // Frozen" and Fnv turn loading on and use DoneDeliveryCallback. Dairy uses
            // DairyDoneCallback and any other type uses DefaultDoneCallback, both without turning
            // loading on.
            when (deliveryModel.delivery.orderType) {
                "Frozen" -> {
                    isShowLoading.value = true
                    viewModel.submitProductScanOffline(deliveryModel)
                    // A null imagePath is passed as an empty string.
                    viewModel.uploadDeliveryPhoto(context, "1", deliveryModel, imagePath ?: "", true)
                    // The OTP argument is null when OTP is not required. Otherwise it is true only
                    // if OTP was verified and not forced: verified with force false gives true,
                    // verified with force true gives false.
                    sharedViewModel.doneDelivery(viewModel.remarksText.value,
                        if (isOTPRequired.value) viewModel.isOTPVerified.value && !viewModel.isForceOTP.value else null,
                        viewModel.analysisParameters,
                        DoneDeliveryCallback()
                    )
                    // When cash must be collected, loading is cleared and the dialog replaces
                    // navigation. Otherwise mainHandler posts the move to "ScanProduct" 3000 ms
                    // later.
                    if (isCashHP.value) {
                        isShowLoading.value = false
                        viewModel.showCashCollectionDialog.value = true
                    } else {
                        mainHandler.postDelayed({
                            onClick("ScanProduct")
                        }, 3000)
                    }
                }
                "Fnv, Frozen" -> {
                    isShowLoading.value = true
                    viewModel.submitProductScanOffline(deliveryModel)
                    viewModel.uploadDeliveryPhoto(context, "1", deliveryModel, imagePath ?: "", true)
                    sharedViewModel.doneDelivery(viewModel.remarksText.value,
                        if (isOTPRequired.value) viewModel.isOTPVerified.value && !viewModel.isForceOTP.value else null,
                        viewModel.analysisParameters,
                        DoneDeliveryCallback()
                    )
                    if (isCashHP.value) {
                        isShowLoading.value = false
                        viewModel.showCashCollectionDialog.value = true
                    } else {
                        mainHandler.postDelayed({
                            onClick("ScanProduct")
                        }, 3000)
                    }
                }
                "Fnv" -> {
                    isShowLoading.value = true
                    viewModel.submitProductScanOffline(deliveryModel)
                    viewModel.uploadDeliveryPhoto(context, "1", deliveryModel, imagePath ?: "", true)
                    sharedViewModel.doneDelivery(viewModel.remarksText.value,
                        if (isOTPRequired.value) viewModel.isOTPVerified.value && !viewModel.isForceOTP.value else null,
                        viewModel.analysisParameters,
                        DoneDeliveryCallback()
                    )
                    if (isCashHP.value) {
                        isShowLoading.value = false
                        viewModel.showCashCollectionDialog.value = true
                    } else {
                        mainHandler.postDelayed({
                            onClick("ScanProduct")
                        }, 3000)
                    }
                }
                "Dairy" -> {
                    // Unlike the branches above, loading is never turned on here, yet the cash
                    // path below still sets it to false.
                    viewModel.submitProductScanOffline(deliveryModel)
                    viewModel.uploadDeliveryPhoto(context, "1", deliveryModel, imagePath ?: "", true)
                    sharedViewModel.doneDelivery(viewModel.remarksText.value,
                        if (isOTPRequired.value) viewModel.isOTPVerified.value && !viewModel.isForceOTP.value else null,
                        viewModel.analysisParameters,
                        DairyDoneCallback()
                    )
                    if (isCashHP.value) {
                        isShowLoading.value = false
                        viewModel.showCashCollectionDialog.value = true
                    } else {
                        mainHandler.postDelayed({
                            onClick("ScanProduct")
                        }, 3000)
                    }
                }
                else -> {
                    // Any order type not listed above, including an empty one, takes this path
                    // with DefaultDoneCallback.
                    viewModel.submitProductScanOffline(deliveryModel)
                    viewModel.uploadDeliveryPhoto(context, "1", deliveryModel, imagePath ?: "", true)
                    sharedViewModel.doneDelivery(viewModel.remarksText.value,
                        if (isOTPRequired.value) viewModel.isOTPVerified.value && !viewModel.isForceOTP.value else null,
                        viewModel.analysisParameters,
                        DefaultDoneCallback()
                    )
                    if (isCashHP.value) {
                        isShowLoading.value = false
                        viewModel.showCashCollectionDialog.value = true
                    } else {
                        mainHandler.postDelayed({
                            onClick("ScanProduct")
                        }, 3000)
                    }
                }
            }
        }
    }
}
