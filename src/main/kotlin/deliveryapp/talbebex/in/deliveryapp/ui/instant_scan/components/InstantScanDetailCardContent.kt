/*
 * Renders the manual-scan sheet's detail card by forwarding the fragment args, the sheet state,
 * the box_id drawable and the view model to DetailCard. manualScanSheetBody builds a new wrapper
 * on each call and invokes it at once.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state.InstantScanProductFragmentArgs

/**
 * Holds the three inputs only so that invoke can forward them, and keeps no other state.
 */
private class InstantScanDetailCardContent(
    private val args: InstantScanProductFragmentArgs,
    private val sheetState: ModalBottomSheetState,
    private val viewModel: InstantScanProductVM
) {
    @Composable
    operator fun invoke() {
        // args is named in its own position, so DetailCard's first parameter must be args; the
        // rest are matched by order.
        DetailCard(
            args = args,
            sheetState,
            R.drawable.box_id,
            viewModel
        )
    }
}

/**
 * Can only be called during composition, and returns Unit because invoke has a block body.
 */
@Composable
internal fun manualScanSheetBody(args: InstantScanProductFragmentArgs, sheetState: ModalBottomSheetState, viewModel: InstantScanProductVM) =
    InstantScanDetailCardContent(args, sheetState, viewModel)()
