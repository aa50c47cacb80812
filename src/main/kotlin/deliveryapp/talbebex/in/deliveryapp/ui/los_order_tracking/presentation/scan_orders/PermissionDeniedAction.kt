/*
 * Dialog action that dismisses the dialog it receives and then calls
 * navigateUserToAppSettingsScreen on the context captured at construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import android.content.Context
import android.content.DialogInterface

import deliveryapp.talbebex.`in`.deliveryapp.utils.navigateUserToAppSettingsScreen

private class PermissionDeniedAction(private val context: Context) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        it.dismiss()
        context.navigateUserToAppSettingsScreen()
    }
}
