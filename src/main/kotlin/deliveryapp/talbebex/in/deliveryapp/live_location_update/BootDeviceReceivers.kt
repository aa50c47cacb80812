/*
 * Restarts app work when the broadcast arrives: the receiver first queues RebootWorker, then opens
 * MainActivity, and it stops silently at the first failure.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.RebootWorker

// Schedules the reboot worker and relaunches the main screen when the broadcast arrives
class BootDeviceReceivers : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context ends the call without doing anything.
        context?.let { _ ->
            kotlin.runCatching {

                // The request carries no constraints or input data.
                val workRequest = OneTimeWorkRequest.Builder(RebootWorker::class.java).build()
                WorkManager.getInstance(context).enqueue(workRequest)

                val restartIntent =
                    Intent(DeliveryApplication.appInstance, MainActivity::class.java).apply {
                        // The application context is not an activity, so NEW_TASK is required;
                        // CLEAR_TASK removes any existing task first.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                DeliveryApplication.appInstance.startActivity(restartIntent)

            }
        }
    }
}
