/*
 * Runs location sending as a foreground service. Each start command first promotes the service to
 * foreground with an ongoing notification, then dispatches on the "action" extra: "regular" runs
 * the periodic use case with this service, and "instant" hands off to LocationUpdater. Both paths
 * share the application's single location tracker. Destroying the service stops both senders
 * before dropping the notification.
 */
package deliveryapp.talbebex.`in`.deliveryapp.location

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import com.talbebex.cdlogger.main.CDLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LocationUpdater

import org.koin.core.component.KoinComponent

class DeliveryLocationService : Service(), KoinComponent {

    /**
     * Taken from the application instance on first use, so the service and other app code share
     * one tracker.
     */
    private val locationTracker by lazy {
        DeliveryApplication.appInstance.locationTracker
    }

    /**
     * Built on first access, which may happen inside the failure path of safeStartForeground.
     */
    private val regularSendLocationUseCase by lazy {
        RegularSendLocationUseCase(locationTracker)
    }

    /**
     * A missing intent or an unknown action matches no branch, so only the foreground start and
     * the log run. START_STICKY lets the system restart the service later, possibly with a null
     * intent that then takes no branch.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        safeStartForeground()
        when (intent?.getStringExtra("action")) {
            "regular" -> {
                Log.d("action_type", intent.getStringExtra("action").toString())
                regularSendLocationUseCase.invoke(this)
            }

            "instant" -> {
                Log.d("action_type", intent.getStringExtra("action").toString())
                LocationUpdater.handleLocationUpdates()
            }
        }
        CDLogger.logEvent("Regular location service started...")
        return START_STICKY
    }

    /**
     * On failure the exception is recorded and both trackers are stopped, but the service itself
     * is not stopped, and onStartCommand still goes on to dispatch the action.
     */
    private fun safeStartForeground() {
        try {
            createNotificationChannelIfNeeded()
            val notification = createNotification()
            // The notification id 102 identifies this ongoing notification. The location type
            // marks the foreground service as a location user.
            ServiceCompat.startForeground(
                this,
                102,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            regularSendLocationUseCase.stopLocationTracking()
            LocationUpdater.stopLocationTracking()
            Log.e("abc", "safeStartForeground: ${e.stackTraceToString()}")
            CDLogger.logEvent("Regular location service stopped", e.stackTraceToString())
        }
    }

    private fun createNotification(): android.app.Notification {
        return NotificationCompat.Builder(this, "location_updates")
            .setAutoCancel(false)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setColor(Color.WHITE)
            .setContentText("Location updates")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.updating_location))
            .build()
    }

    /**
     * The channel id must match the one used in createNotification. Channels exist only from
     * Android O, so older versions skip this. Creating an existing channel again is harmless.
     */
    private fun createNotificationChannelIfNeeded() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = "Location Updates"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("location_updates", name, importance)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Errors are caught and recorded so that super.onDestroy always runs. The flag 1 passed to
     * stopForeground removes the notification.
     */
    override fun onDestroy() {
        try {
            regularSendLocationUseCase.stopAll()
            LocationUpdater.stopAll()
            stopForeground(1)
            Log.e("abc", "onDestroy: service stopped", )
            CDLogger.logEvent("Regular location service closed...")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            CDLogger.logEvent("Delivery location service destroyed with ${e.stackTraceToString()}")
        }
        super.onDestroy()
    }

    /**
     * Binding is not supported; the service is only started with intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

}
