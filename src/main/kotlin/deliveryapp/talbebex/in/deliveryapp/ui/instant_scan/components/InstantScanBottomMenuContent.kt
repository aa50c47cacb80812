/*
 * Renders the scan screen's bottom menu and decides what its action does. screenBottomBar builds
 * the holder and invokes it straight away during composition. The menu's loading flag comes from
 * the current mark-sale state. A click either opens the OTP sheet through the given coroutine
 * scope or passes "Update" and the order list to the caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state.InstantScanProductFragmentArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class InstantScanBottomMenuContent(
    private val viewModel: InstantScanProductVM,
    private val args: InstantScanProductFragmentArgs,
    private val markSaleObserver: State<BaseState<SubmitOrderResponseModel>?>,
    private val coroutineScope: CoroutineScope,
    private val onClick: (String, List<InstantModel>?) -> Unit,
    private val orderIdList: List<InstantModel>?,
    private val showEnterOtpSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // Reading markSaleObserver.value here makes this menu recompose when the state changes; a
        // null state passes null loading.
        BottomMenu(
            viewModel,
            args,
            markSaleObserver.value?.loadingState,
            Modifier,
        ) {
            // Picked orders that need an OTP open the OTP sheet instead of updating directly
            if(args.fromWhere == "Picked" && args.dataList.isNotEmpty()){
                // The first entry's flag decides for the whole list and must be the exact string
                // "true"; a null entry or instant takes the update branch.
                if(args.dataList[0]?.instant?.needOTP == "true"){
                    // show() suspends, so it is launched in the scope rather than called from the
                    // click lambda.
                    coroutineScope.launch {
                        showEnterOtpSheetState.show()
                    }
                }else{
                    onClick("Update",orderIdList)
                }
            }else{
                onClick("Update",orderIdList)
            }
        }
    }
}

@Composable
internal fun screenBottomBar(
    viewModel: InstantScanProductVM, args: InstantScanProductFragmentArgs, markSaleObserver: State<BaseState<SubmitOrderResponseModel>?>,
    coroutineScope: CoroutineScope, onClick: (String, List<InstantModel>?) -> Unit, orderIdList: List<InstantModel>?,
    showEnterOtpSheetState: ModalBottomSheetState
) = InstantScanBottomMenuContent(viewModel, args, markSaleObserver, coroutineScope, onClick, orderIdList, showEnterOtpSheetState)()
