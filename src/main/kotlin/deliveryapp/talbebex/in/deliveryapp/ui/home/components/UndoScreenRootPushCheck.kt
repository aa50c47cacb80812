/*
 * Decides what happens when invoked from the undo screen. It reads a flag from the view model's
 * preference data store, and if the flag is set it shows an OK-only notice that no changes are
 * allowed. Otherwise it opens the confirmation dialog by setting the caller-owned state to true,
 * but only when the app reports a location for the activity.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UndoVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.runBlocking

/**
 * Blocks changes once the route has been pushed; otherwise shows the confirmation
 * dialog if the location is available.
 */
class UndoScreenRootPushCheck(
    private val viewModel: UndoVM,
    private val context: Context,
    private val activity: FragmentActivity,
    private val showAlertDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // runBlocking waits on the suspending data store read, blocking the calling thread until
        // it returns.
        runBlocking {
            if (DataStoreHelper.isRootPushed(viewModel.preferenceDataStore))
                Utils.dialogOk(
                    context,
                    context.getString(R.string.ok),
                    context.getString(R.string.no_changes_allowed),
                    context.getString(R.string.root_has_already_been_pushed)
                )
            else {
                if (DeliveryApplication.appInstance.isLocationFound(activity)) {
                    showAlertDialog.value = true
                }
            }
        }
    }
}
