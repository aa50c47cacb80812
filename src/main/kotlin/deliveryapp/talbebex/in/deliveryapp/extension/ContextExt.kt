/*
 * Stops the DeliveryLocationService from any Context by launching a new coroutine on the main
 * dispatcher, so the call returns before the stop request is made.
 */
package deliveryapp.talbebex.`in`.deliveryapp.extension

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.location.DeliveryLocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Context.stopDeliveryLocationService() {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            stopService(Intent(this@stopDeliveryLocationService, DeliveryLocationService::class.java))
        } catch (e: Exception) {
            // A failed stopService is only printed and reported to Crashlytics, never rethrown to
            // the caller.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
