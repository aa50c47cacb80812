/*
 * Opens the system location-source settings screen from the given context. The new-task flag lets
 * startActivity work even when that context is not an activity.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import android.content.Context
import android.content.Intent
import android.provider.Settings

class OpenLocationSettings(private val context: Context): () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
