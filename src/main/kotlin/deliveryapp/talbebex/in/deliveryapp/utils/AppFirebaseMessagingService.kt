/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed device token is sent to the backend.
 * Each non-empty data message is saved locally, then routed to one of four outcomes: the LOS-order
 * path, the live-complaint path, an event post for pickup or cancellation titles, or the generic
 * notification built in sendNotification. Dependencies are fetched from the Koin scope inside each
 * callback, not held as fields. Background work is launched in new coroutine scopes created on the
 * spot.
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
import android.util.Log

import androidx.core.app.NotificationCompat

import com.cd.utility.localstorage.PreferenceDataStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail
import deliveryapp.talbebex.`in`.deliveryapp.fcm_helper.LosOrdersUpdateManager
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases.GetCommunicationMessagesUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.FcmTokenDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class AppFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Both dependencies are resolved on the calling thread before the coroutine starts, so a
        // missing Koin definition throws here rather than inside the launched job.
        val remoteRepository: RemoteRepository = getKoinScope().get()
        val preferenceDataStore: PreferenceDataStore = getKoinScope().get()

        CoroutineScope(Dispatchers.IO).launch {
            val auth_token = DataStoreHelper.getToken(preferenceDataStore)
            // Without a stored auth token the new FCM token is not sent, and setInstantFcmToken is
            // not called.
            if (auth_token.isBlank()) return@launch
            try {
                val delivery_boy_name = with(DataStoreHelper) { preferenceDataStore.getDeliveryBoyName() }
                val mac_address = FunctionHelper.getMacAddress()
                val fcm_token_detail = FcmTokenDetail(
                    deliveryBoyName = delivery_boy_name,
                    type = "Delivery",
                    fcmToken = token,
                    macAddress = mac_address
                )
                val response = remoteRepository.sendInstantFcmToken(
                    fcm_token_detail
                )
                // The reply is compared as raw text that includes the JSON quotes, ignoring case,
                // so "success" in quotes also matches. Only on that match is the token saved, so a
                // failed or throwing call leaves the stored token unchanged.
                if (response.equals("\"Success\"", true)){
                    DataStoreHelper.setInstantFcmToken(preferenceDataStore, token)
                }
            } catch (ex: Exception){
                // A failure from the name lookup, the MAC lookup or the network call is only
                // printed, and the coroutine ends without retrying.
                ex.printStackTrace()
            }
        }
    }

    /**
     * A message with an empty data map is ignored entirely, even if it carries a notification
     * payload, because every branch sits inside the isNotEmpty check.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.e("hello", "onMessageReceived: ${message.data}")
        if (message.data.isNotEmpty()){
            val curDate = FunctionHelper.getCurrentDate()
            val title = message.data["title"] ?: ""
            val description = message.data["body"] ?: ""
            val image = message.data["image"] ?: ""
            val audio = message.data["audio"] ?: ""
            val video = message.data["video"] ?: ""
            // A missing category defaults to regular. Only the exact, case-sensitive value instant
            // marks the stored message as instant, so Instant is stored as not instant.
            val category = message.data["category"] ?: "regular"
            val messageDetail = MessageDetail(
                title = title,
                body = description,
                image = image,
                audio = audio,
                video = video,
                date = curDate,
                isInstantMessage = category == "instant"
            )

            val localRepository: LocalRepository = getKoinScope().get()
            // gcmuc is started with false in the background and is not awaited, so it may run
            // before or after the save below.
            val gcmuc: GetCommunicationMessagesUseCase = getKoinScope().get()
            CoroutineScope(Dispatchers.IO).launch {
                gcmuc.invoke(false)
            }

            // runBlocking holds the callback thread until the message is written, so the stored
            // copy exists before any notification or event is raised.
            runBlocking {
                localRepository.addNotificationMessage(
                    messageDetail = messageDetail
                )
            }

            // get the detail from notification and data payload
            val notificationTitle = message.notification?.title ?: "Message"
            // The generic notification and the event use the notification payload's title and
            // body, while the LOS and complaint paths use message_title and message_body from the
            // data payload.
            val notificationBody = message.notification?.body ?: "Description"
            val clickAction = message.data["click_action"]
            val titleMsg = message.data["message_title"] ?: "Country Delight"
            val bodyMsg = message.data["message_body"] ?: "Notification received"

            // Handle LOS delivery orders
            if (clickAction == "LOSDelivery") {
                handleLOSOrderFCM(titleMsg, bodyMsg)
                return  // skip the default notification
            }

            // This check comes after LOSDelivery, and a click_action matching neither value falls
            // through to the title checks.
            if (clickAction == "LiveComplaint") {
                handleLiveComplaintFCM(titleMsg, bodyMsg)
                return
            }

            // Order pickup/cancel updates are posted as events instead of a notification
            if (notificationTitle.contains("Order ready for Pickup", ignoreCase = true) ||
                notificationTitle.contains("Order cancelled", ignoreCase = true)) {
                // The match is a case-insensitive substring test. Any title containing either
                // phrase is posted through EventBusDebouncer, and this service shows no system
                // notification for it.
                EventBusDebouncer.postEvent(notificationTitle, notificationBody)
            } else {
                // This is the notification payload's click_action, separate from the data payload
                // value checked above.
                val clickActivity = message.notification?.clickAction ?: ""
                sendNotification(notificationTitle, notificationBody, clickActivity)
            }
        }
    }

    private fun handleLiveComplaintFCM(titleMsg: String, bodyMsg: String) {
        // The fixed id 110 is passed so that this notification is kept apart from the LOS one (id
        // 100) on the same channel. The open_complaint extra, the new-task and clear-task flags
        // and MainActivity as the target are all handed to AppNotificationHelper.
        AppNotificationHelper.sendNotification(
            context = this,
            channelId = "los_orders_update",
            title = titleMsg,
            message = bodyMsg,
            notificationId = 110,
            targetActivity = MainActivity::class.java,
            extras = hashMapOf("open_complaint" to "true"),
            extraFlags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * The update trigger runs on the Default dispatcher and is not awaited, so the notification is
     * posted whether or not the update has finished. It uses the fixed id 100 and the
     * open_los_screen extra.
     */
    private fun handleLOSOrderFCM(titleMsg: String, bodyMsg: String) {
        // Trigger update
        CoroutineScope(Dispatchers.Default).launch {
            LosOrdersUpdateManager.triggerUpdate()
        }

        // Show notification
        AppNotificationHelper.sendNotification(
            context = this,
            channelId = "los_orders_update",
            title = titleMsg,
            message = bodyMsg,
            notificationId = 100,
            targetActivity = MainActivity::class.java,
            extras = hashMapOf("open_los_screen" to "true"),
            extraFlags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    @Deprecated("Use more stable sendNotification()")
    private fun sendNotification(title: String, message: String, clickAction: String) {
        val soundUri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + packageName + "/" + R.raw.cd_notification_sound
        )

        val intent = Intent(this, MainActivity::class.java)
        // Only MessageActivity sets the flags and the action. Any other value opens MainActivity
        // with default flags and no action.
        if (clickAction == "MessageActivity") {
            intent.apply {
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                action = clickAction
            }
        }

        // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE there.
        // FLAG_UPDATE_CURRENT lets a matching PendingIntent take the newest intent contents.
        val pendingIntentFlag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // Request code 0 is shared by every call, so each new notification updates the same
        // PendingIntent instead of creating another.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, pendingIntentFlag
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.logo_country_delight)
            .setColor(30880)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setChannelId("cdid")
            .setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Id 0 is reused, so each notification from this method replaces the previous one rather
        // than adding a new entry.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {
        const val ACTION_UPDATE_COUNT: String = "UPDATE_COUNT"
        private const val TAG = "MyFirebaseMsgService"
    }
}
