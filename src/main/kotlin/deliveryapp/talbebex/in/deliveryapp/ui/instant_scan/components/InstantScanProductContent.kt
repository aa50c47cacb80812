/*
 * Renders the instant-scan screen body: the scanner fills the padded box, and two request states,
 * mark-sale and validate-order, each drive a loading dialog or a one-shot toast. Each request has
 * its own remembered handled flag. A LOADING state clears it, and the first ERROR or SUCCESS
 * composition shows the toast and sets it, so later recompositions with the same state stay
 * silent. Either SUCCESS also sets the view model's navigateToInstantFragment flag to true. The
 * class keeps no state beyond its constructor values, and invoke must be called from a
 * composition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import android.content.Context
import android.util.Log

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cd.utility.toast_model.showToast

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SubmitOrderResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state.InstantScanProductFragmentArgs
import deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.state.LoadingDialog

import kotlinx.coroutines.CoroutineScope

internal class InstantScanProductContent(
    private val viewModel: InstantScanProductVM,
    private val args: InstantScanProductFragmentArgs,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onClick: (String, List<InstantModel>?) -> Unit,
    private val markSaleObserver: State<BaseState<SubmitOrderResponseModel>?>,
    private val context: Context,
    private val validateOrderState: State<BaseState<String>?>
) {
    /**
     * Called as a composable with the outer padding, which is applied to the full-size box so the
     * content stays inside it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            // remember(onClick) keeps one callback object across recompositions and builds a new
            // one only when onClick changes, so ScannerView is not handed a fresh callback on each
            // pass.
            ScannerView(viewModel, args, coroutineScope, sheetState, remember(onClick) { instantScanCallback(onClick) })

            val markSaleHandled = remember { mutableStateOf(false) }  // Use mutableStateOf to trigger recomposition
            // A null state value or a null loadingState falls into the else branch and draws
            // nothing for this request.
            when (markSaleObserver.value?.loadingState) {
                LoadingState.LOADING -> {
                    // Clearing the flag here lets this new request's result be reported; without
                    // it, a second error after an earlier one would show no toast.
                    markSaleHandled.value = false
                    LoadingDialog(
                        stringResource(R.string.loading),
                        stringResource(R.string.please_wait),
                        true
                    )
                }

                LoadingState.ERROR -> {
                    if (!markSaleHandled.value) { // Check if this event has already been handled
                        showToast(
                            context,
                            "${markSaleObserver.value?.error}",
                        )
                        markSaleHandled.value = true // Mark as handled
                    }
                }

                LoadingState.SUCCESS -> {
                    if (!markSaleHandled.value) { // Check if this event has already been handled
                        // The navigation flag is set once per result, together with the toast, and
                        // only while the handled flag is false.
                        viewModel.navigateToInstantFragment.value = true
                        showToast(
                            context,
                            stringResource(R.string.order_marked_successfully_done),
                            0
                            )
                        markSaleHandled.value = true // Mark as handled
                    }
                    Log.e("testtt", "test")

                }

                else -> {}
            }


            // This flag is kept separate from markSaleHandled, so each request reports its own result
            // independently.
            val validateOrderHandled = remember { mutableStateOf(false) }  // Use mutableStateOf to trigger recomposition
            // Same pattern as the mark-sale block; if both requests are LOADING at the same time,
            // two dialogs are composed.
            when (validateOrderState.value?.loadingState) {
                LoadingState.LOADING -> {
                    validateOrderHandled.value = false
                   LoadingDialog(
                       stringResource(R.string.loading),
                       stringResource(R.string.please_wait),
                       true
                   )
                }

                LoadingState.ERROR -> {
                    if (!validateOrderHandled.value) { // Check if this event has already been handled
                        showToast(
                            context,
                            "${validateOrderState.value?.error}",
                        )
                        validateOrderHandled.value = true // Mark as handled
                    }
                }

                LoadingState.SUCCESS -> {
                    if (!validateOrderHandled.value) { // Check if this event has already been handled
                        showToast(
                            context,
                            stringResource(R.string.order_marked_successfully_picked),
                            0
                            )
                        viewModel.navigateToInstantFragment.value = true
                        validateOrderHandled.value = true // Mark as handled
                    }

                }

                // Reached when there is no state yet or it has no loadingState; this only logs and
                // leaves the handled flag as it is.
                null -> Log.e("abc", "InstantScanProductScreen: ")
                else -> {}
            }
        }
    }
}
