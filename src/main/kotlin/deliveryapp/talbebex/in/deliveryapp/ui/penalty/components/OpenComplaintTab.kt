/*
 * Saves OPEN_LIVE_COMPLAINTS as true through the view model's preference, then passes "home" to
 * onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.OPEN_LIVE_COMPLAINTS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openComplaintTab(
    viewModel: PenaltyVM,
    onClick: (String) -> Unit
) {
    viewModel.preference.putPreference(
        OPEN_LIVE_COMPLAINTS,
        true
    )
    // onClick always runs on the main dispatcher, whatever dispatcher this suspend function was
    // called from.
    withContext(Dispatchers.Main) {
        onClick("home")
    }
}
