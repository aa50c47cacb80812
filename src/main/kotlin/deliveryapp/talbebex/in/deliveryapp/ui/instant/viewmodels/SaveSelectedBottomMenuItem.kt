/*
 * Saves the chosen bottom-menu index to preferences, reloads the instant data, then shows the new
 * index in the UI state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSelectedBottomMenuItem(private val vm: InstantVM,private val index: Int,private val context: Context) {
    suspend operator fun invoke() {
        with(DataStoreHelper) { vm.preference.setInstantSelectedBottomMenuItem(index) }
        vm.getInstant(context)
        // The UI state is set on Main only after the save and the reload have finished.
        withContext(Dispatchers.Main) {
            vm.selectedBottomMenuItemIndexState.intValue =
                index
        }
    }
}
