/*
 * Keeps one process-wide websocket connection to the partner endpoint, together with the state
 * that ServiceWebSocketClient reads and writes. connectWebSocket weakly stores the caller's
 * context and status callback, then either reuses an open connection or closes and replaces the
 * client. To build a new client it reads the auth token synchronously, turns the configured base
 * URL into a wss address, connects while blocking the caller, and checks the server certificate's
 * host name. Client events come back through onSocketOpened, mSocketStatusCallBack and
 * sendNotification. updateDeliveryBoyLocation pushes the current position whenever the socket is
 * open. sendNotification only works after connectWebSocket has stored a context.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.AddOrder
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import java.lang.ref.WeakReference
import java.net.URI
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.java_websocket.client.WebSocketClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Singleton
object WebSocketService : KoinComponent {
    private var mWebSocketClient: WebSocketClient? = null
    /**
     * These are the response_code values that onMessage switches on. UPDATE_LOCATION also serves
     * as the outgoing command number.
     */
    internal const val AUTHENTICATED = 1
    internal const val ADD_ORDER = 2
    internal const val REMOVE_ORDER = 3
    internal const val UPDATE_LOCATION = 4
    /**
     * These are weak references so that this long-lived object does not keep an activity alive.
     * Once it is collected, get() returns null.
     */
    private var context: WeakReference<Context>? = null
    internal var mSocketStatusCallBack: WeakReference<SocketStatusCallback>? = null
    /**
     * ServiceWebSocketClient writes this on open, close and error. Together with a non-null
     * client, it decides whether connectWebSocket reuses the existing connection.
     */
    internal var isOpened: Boolean = false
    val preference: PreferenceDataStore by inject()

    interface SocketStatusCallback {
        fun onSocketConnect(isConnected: Boolean)
        fun onClickRefresh(addOrder: AddOrder?, cancelledOrderId: Long?, forceRefresh: Boolean)
    }

    internal fun onSocketOpened(hasStarted: Boolean) {
        mSocketStatusCallBack?.get()?.onSocketConnect(hasStarted)
    }

    /**
     * Holds the pending remove-order job. Each remove message cancels and replaces it.
     */
    internal var debounceJob: Job? = null

    /**
     * Blocks the calling thread twice: once for the token read and once until the handshake
     * finishes or fails.
     */
    fun connectWebSocket(context: Context, socketStatusCallback: SocketStatusCallback?) {
        this.context = WeakReference(context)
        mSocketStatusCallBack = WeakReference(socketStatusCallback)
        Log.d("connectWebSocket", Thread.currentThread().name)

        // When reusing a connection, the new callback is told straight away that it is connected.
        // Otherwise any stale client is closed first.
        if (mWebSocketClient != null && isOpened) {
            onSocketOpened(true)
            return
        } else mWebSocketClient?.close()

        mWebSocketClient = null
        isOpened = false

        val token = getToken()
        // With no stored token, the method returns without creating a client and without notifying
        // the callback.
        if (token.isEmpty()) return

        try {
            val headers: Map<String, String> =
                mapOf("authorisation" to ("Bearer $token"))

            val host = FunctionHelper.getBaseUrlRapid().replace("https://", "")
                .replace("http://", "").replace("/api/", "")

            val serviceURL = URI("wss://" + host + "/ws/cd_partner/")

            mWebSocketClient = ServiceWebSocketClient(serviceURL, headers)
            // The interval is in seconds. The library pings within it and closes the socket if no
            // pong comes back.
            mWebSocketClient?.connectionLostTimeout = 30
            mWebSocketClient?.connectBlocking()
            // check that the server certificate matches the expected host
            val ignoreHostName = HttpsURLConnection.getDefaultHostnameVerifier()
            val sslHostCert =
                mWebSocketClient?.socket as? SSLSocket ?: return
            val sslSession = sslHostCert.session
            // A mismatch throws, and the catch below closes the client. That close reaches
            // onClose, which clears isOpened.
            if (!ignoreHostName.verify("*.freshroute.example", sslSession)) {
                Log.i("WebSocket", "Expected *.freshroute.example, found ${sslSession.peerPrincipal}")
                throw SSLHandshakeException("Expected *.freshroute.example, found ${sslSession.peerPrincipal}")
            } else {
                Log.i("WebSocket", "Success")
            }
        } catch (exception: SSLHandshakeException) {
            mWebSocketClient?.close()
            Log.i("WebSocket", "SSLHandshakeException")
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.i("WebSocket", exception.localizedMessage ?: "Exception")
        }
    }


    fun disconnectWebSocket() {
        Log.d("WebSocket", "Disconnect WebSocket")
        // The client reference is kept. onClose clears isOpened, so the next connectWebSocket
        // closes it again and replaces it.
        mWebSocketClient?.close()
    }

    fun updateDeliveryBoyLocation() {
        try {
            val location = DeliveryApplication.appInstance.locationTracker.getCurrentLocation(true)
            // This produces, for example, {"command":4,"data":{"lat":"12.3","long":"45.6"}}, with
            // the coordinates sent as strings.
            val jsonString =
                "{\"command\":$UPDATE_LOCATION,\"data\":{\"lat\":\"${location.getLatitude()}\",\"long\":\"${
                    location.getLongitude()
                }\"}}"
            mWebSocketClient?.apply {
                // When the socket is not open, the update is skipped silently and not queued.
                if (isOpen) {
                    send(jsonString)
                    Log.d("Message Sent--->", jsonString)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getToken(): String {
        // Holds the caller until the preference read finishes on the IO dispatcher. It returns ""
        // when no token is stored.
        return runBlocking {
            return@runBlocking withContext(Dispatchers.IO) {
                preference.getFirstPreference(TOKEN, "")
            }
        }
    }

    @Suppress("DEPRECATION")
    fun sendNotification(title: String, body: String) {
        try {
            val intent = Intent(context?.get(), MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            Log.d("ApiCall", "Web socket On Resume")

            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, which is updated in place.
            val pendingIntent = PendingIntent.getActivity(
                context?.get(), 0,
                intent,
                // If SDK version is 31 or above, use FLAG_IMMUTABLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
            val soundUri: Uri =
                Uri.parse("android.resource://" + context?.get()?.packageName + "/" + R.raw.dorbell)
            val channelId = "cdid"
            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context?.get()!!, channelId)
                    .setSmallIcon(R.mipmap.logo_country_delight)
                    .setColor(0x78A0)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                    .setContentIntent(pendingIntent)

            val notificationManager =
                context?.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The channel is registered on every call. Registering an existing id again does not
            // create a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 0 means each new notification replaces the previous one, so only the
            // latest order message stays visible.
            notificationManager.notify(0, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
