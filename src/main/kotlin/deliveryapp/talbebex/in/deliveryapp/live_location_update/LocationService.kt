/*
 * Runs as a foreground location service that shows a persistent low-importance notification with a
 * Dismiss action and hands location work to LocationUpdater on each start request. onCreate sets
 * up the channel and promotes the service before onStartCommand runs, and foreground failures are
 * reported to Crashlytics and the logger instead of crashing. Removing the app task relaunches
 * MainActivity, and the service refuses binding.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.talbebex.cdlogger.main.CDLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import org.koin.core.component.KoinComponent

class LocationService : Service(), KoinComponent {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        // The channel must exist first, since the notification is built against the
        // "instant_location_update" channel id.
        safeStartForeground()

        CDLogger.logEvent("Location Service Status", "Service Started ")
    }

    /**
     * Any exception from startForeground is swallowed after reporting, so the service keeps
     * running without foreground status in that case.
     */
    private fun safeStartForeground() = try {
        val notification = buildNotification()
        ServiceCompat.startForeground(
            this, 101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        )
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        CDLogger.logEvent("error while creating location service", e.stackTraceToString())

    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older versions skip this and use the
        // builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "instant_location_update", "Instant Location Update", NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationChannel.description = "Gives updated regarding instant location"
            // Passing null removes the channel's sound, so updates arrive silently along with the
            // low importance.
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }

    }

    private fun buildNotification(): Notification {
        val notification = NotificationCompat.Builder(this, "instant_location_update")
            .setOngoing(true)
            .setColor(Color.WHITE)
            .setSmallIcon(R.drawable.ic_country_delight)
            .setContentTitle(getString(R.string.location_updated))
            .addAction(R.drawable.ic_close_black_24dp, "Dismiss", closeApp())
            .build()
        return notification
    }

    private fun closeApp(): PendingIntent {
        val intent = Intent(this, NotificationClickReceiver::class.java).apply {
            action = "Close App"
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated builds reuse one PendingIntent
        // instead of creating new ones.
        val pendingIntent: PendingIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
                    // is added there.
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        return pendingIntent
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start request, including restarts the system makes because of START_STICKY
        // below.
        LocationUpdater.handleLocationUpdates()

        // Asks the system to recreate the service after it is killed, calling onStartCommand again
        // with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        CDLogger.logEvent("Location Service Status", "Service Closed ")
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        val intent = Intent(this, MainActivity::class.java)
        // A service has no task of its own, so NEW_TASK is required, and CLEAR_TASK starts
        // MainActivity on a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {

        return null
    }


}
