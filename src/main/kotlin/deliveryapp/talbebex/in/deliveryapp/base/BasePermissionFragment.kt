package deliveryapp.talbebex.`in`.deliveryapp.base

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.utils.isPermissionGranted

/**
 * A [BaseFragment] for screens that ask for runtime permissions before their job starts.
 */
abstract class BasePermissionFragment : BaseFragment() {

    /** True when every one of [permissions] is already granted. */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { isPermissionGranted(context, it) }

    companion object {
        /** Request code of the permission request made for all the screen's permissions at once. */
        const val PERMISSION_ALL = 1
    }
}
