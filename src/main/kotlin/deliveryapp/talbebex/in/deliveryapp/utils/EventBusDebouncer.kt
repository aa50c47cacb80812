/*
 * Turns incoming order messages into one delayed app event, a system notification and a spoken
 * announcement, collapsing bursts and honouring a temporary mute. postEvent picks an order type
 * from the title, cancels any pending job and starts a main-thread job. If the app is not muted,
 * that job waits two seconds, posts the type string on the default EventBus, shows the
 * notification and asks the application to speak. muteEvent sets the mute under the object's lock,
 * and its background timers clear it later.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log

import androidx.core.app.NotificationCompat

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object EventBusDebouncer {

    val ORDER_RECEIVED = "1 Order Received"
    val ORDER_CANCELLED = "1 Order Cancelled"
    val ORDER_READY_FOR_PICKUP = "1 Order is ready for pickup"

    // Debounce time in milliseconds
    private val delayInMilliSec: Long = 2000
    @Volatile
    internal var isMuted = false
    /**
     * Elapsed-realtime time in ms until which the mute stays on; it only grows.
     */
    @Volatile
    private var muteUntil: Long = 0L
    /**
     * The most recent pending post, kept so the next postEvent can cancel it.
     */
    private var debounceJob: Job? = null

    /**
     * Each call starts its own timer, and earlier timers are not cancelled. A timer clears the
     * mute only once the latest requested mute end has passed.
     */
    fun muteEvent(
        durationMillis: Long
    ) {
        synchronized(this) {
            // Example: a 5000 ms mute at t=0, then a 1000 ms mute at t=1000, leaves muteUntil at
            // 5000, so the shorter timer waking at 2000 keeps the mute on.
            muteUntil = maxOf(muteUntil, SystemClock.elapsedRealtime() + durationMillis)
            isMuted = true
        }
        CoroutineScope(Dispatchers.Default).launch {
            delay(durationMillis)
            synchronized(this@EventBusDebouncer) {
                if (SystemClock.elapsedRealtime() >= muteUntil) {
                    isMuted = false
                }
            }
        }
    }

    /**
     * Post an event after a delay, canceling any previous events.
     */
    fun postEvent(title: String, message: String) {

        // Only titles containing "Order ready for Pickup", in any case, count as an added order;
        // every other title, including an empty one, is treated as a cancellation.
        val type =
            if (title.contains("Order ready for Pickup", ignoreCase = true)) "Add Order" else "Cancel Order"

        val txtAnnounceMessage =
            if (type == "Add Order") ORDER_RECEIVED else ORDER_CANCELLED

        // Cancel previous job if it's still active
        debounceJob?.cancel()

        // Example: with calls at 0 ms and 1500 ms, the first job is cancelled during its delay, so
        // a single event, notification and announcement come at about 3500 ms.
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            // isMuted is read once as the job starts, so a mute set during the two-second wait
            // does not stop this post.
            if (!isMuted) {
                delay(delayInMilliSec)
                EventBus.getDefault().post(type)
                showNotification(title, message)
                DeliveryApplication.appInstance.speakOutWithDelay(txtAnnounceMessage)
            }
        }

    }

    internal fun showNotification(title: String, body: String) {

        val context = DeliveryApplication.appInstance

        try {
            val intent = Intent(context.applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Log.d("ApiCall", "Web socket On Resume")
            // From API 31 every PendingIntent must declare mutability; FLAG_UPDATE_CURRENT keeps
            // one intent for request code 0.
            val pendingFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent =
                PendingIntent.getActivity(
                    context.applicationContext,
                    0,
                    intent,
                    pendingFlags
                )

            val defaultSoundURI: Uri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + DeliveryApplication.appInstance.packageName + "/" + R.raw.delivery_boy_alert
            )
            val channelId = "cdid"
            val mBuilder =
                NotificationCompat.Builder(context.applicationContext, channelId)
                    .setSmallIcon(R.mipmap.logo_country_delight)
                    .setColor(30880)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundURI)
                    .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                    .setContentIntent(pendingIntent)


            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 0 makes each new notification replace the one still shown.
            notificationManager.notify(0, mBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
