package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.content.Context
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.R

/**
 * Small helpers shared by the screens.
 */
object Utils {

    /** Whether the device lets apps fake their location (developer option "mock locations"). */
    @Suppress("DEPRECATION")
    fun isMockLocationOn(context: Context): Boolean =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION)
            .let { it != null && it != "0" }

    /** A message dialog with one button that closes it. */
    fun dialogOk(context: Context?, okTitle: String, title: String, message: String) {
        context ?: return
        AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okTitle) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
