/*
 * Hides the bottom sheet and waits for that to finish, then calls onClick with "Update" and a new
 * list holding the argument data entries.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import androidx.compose.material.ModalBottomSheetState

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state.InstantScanProductFragmentArgs

suspend fun hideSheetAndUpdate(
    sheetState: ModalBottomSheetState,
    onClick: (String, List<InstantModel>) -> Unit,
    args: InstantScanProductFragmentArgs
) {
    sheetState.hide()
    onClick(
        "Update",
        args.dataList.toList()
    )
}
