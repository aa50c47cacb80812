/*
 * Builds and posts one notification per call. Every extra and flag goes onto the intent for the
 * target activity, which is wrapped in an immutable PendingIntent keyed by notificationId. A
 * high-importance channel named after its own id is created before notify.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import deliveryapp.talbebex.`in`.deliveryapp.R

/**
 * Posts a notification on [channelId] that opens [targetActivity] with [extras] and [extraFlags].
 */
object AppNotificationHelper {

    fun sendNotification(
        context: Context,
        channelId: String,
        title: String,
        message: String,
        notificationId: Int,
        targetActivity: Class<*>,
        extras: HashMap<String, String>,
        extraFlags: List<Int>
    ) {
        val intent = Intent(context, targetActivity)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        extraFlags.forEach { intent.addFlags(it) }
        // Using notificationId as the request code keeps the PendingIntents of different
        // notifications apart. FLAG_UPDATE_CURRENT replaces the extras when an id is reused.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every call. For a channel that already exists, a new importance is not applied.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.logo_country_delight)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posting again with the same id replaces the earlier notification.
        notificationManager.notify(notificationId, notification)
    }
}
