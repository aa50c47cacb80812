package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`33`.HomeVM
import deliveryapp.talbebex.`72`.DataStoreHelper

/**
 * Stores true in the late-time-shown preference through DataStoreHelper.
 */
internal suspend fun markLateTimeShownDialog(
    viewModel: HomeVM,
) {
    DataStoreHelper.setLateTimeShownDialogPref(viewModel.preference, true)
}
