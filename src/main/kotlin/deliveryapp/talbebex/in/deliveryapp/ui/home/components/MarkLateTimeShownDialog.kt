/*
 * Persists that the late-time dialog has been shown, by writing true through DataStoreHelper into
 * the view model's preference store.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

internal suspend fun markLateTimeShownDialog(
    viewModel: HomeVM,
) {
    DataStoreHelper.setLateTimeShownDialogPref(viewModel.preference, true)
}
