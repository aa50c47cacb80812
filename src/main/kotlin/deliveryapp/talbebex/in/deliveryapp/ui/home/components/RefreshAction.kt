/*
 * Handles a refresh click: it turns refresh off, then either passes "Refresh" to the redirect
 * callback or launches syncPendingData in the given scope, depending on the view model's delivered
 * flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.syncPendingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshAction(
    private val viewModel: HomeVM,
    private val reDirect: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val isRefreshEnabled: MutableState<Boolean>,
    private val context : Context
)  :() -> Unit {
    override fun invoke(): Unit {
        // Cleared on both branches, before either the redirect or the sync starts.
        isRefreshEnabled.value = false
        if (!viewModel.delivered.value) {
            reDirect("Refresh")
        } else {
            coroutineScope.launch { viewModel.syncPendingData(context) }
        }
    }
}
