/*
 * Sends courier location updates to a server over a secure WebSocket whose address is built from
 * the stored CMS base URL. startWebSocket must run first: it stores the listener, creates the
 * client, connects while blocking, and checks the TLS peer's hostname. The client callbacks then
 * update the shared isOpened flag and notify the listener. sendData turns each RapidLocation into
 * JSON with Gson and sends it only while instant delivery is both active and started. If the
 * socket is closed, it calls reconnect instead of sending. In test environments the latest five
 * payloads are kept for display.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.util.Log
import com.cd.utility.localstorage.PreferenceDataStore
import com.talbebex.cdlogger.main.CDLogger
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import java.net.URI
import java.util.Date
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException

import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Singleton
object RapidLocationSocketService : KoinComponent {
    /**
     * Replaced on every startWebSocket call and null before the first one, so sending, closing and
     * URI lookups do nothing through their safe calls until then.
     */
    private var mWebSocketClient: WebSocketClient? = null
    /**
     * Set true only in onOpen; cleared when a start begins, on close and on error.
     */
    private var isOpened = false
    private var mSocketStatusCallBack: LocationSocketStatusCallback? = null
    /**
     * Newest-first list of at most five status strings, filled only when isTestEnv is true.
     */
    private val loggerDataList = mutableListOf<String>()
    private val isTestEnv = FunctionHelper.isTestingEnv()
    val localStorage : PreferenceDataStore by inject()

    interface LocationSocketStatusCallback {
        // Defines a custom callback that sends a message based on connection status
        fun onLocationSocketReceived(hasReceived: Boolean)
        fun onLocationSocketResponse(isOpen: Boolean)
    }

    /**
     * Gets true from onOpen and false from onError; onClose does not call it, so the listener
     * hears nothing on a normal close.
     */
    private fun onSocketOpened(hasStared: Boolean) {
        if (mSocketStatusCallBack == null) return
        mSocketStatusCallBack?.onLocationSocketResponse(hasStared)
    }

    fun startWebSocket(listener: LocationSocketStatusCallback) {
        this.mSocketStatusCallBack = listener
        isOpened = false
        try {
            val httpHeaders = mapOf(
                "Upgrade" to "websocket",
                "Connection" to "Upgrade",
            )
            // runBlocking holds the calling thread until the stored base URL has been read.
            val baseURl = runBlocking { FunctionHelper.getBaseUrlCms(localStorage) }
            val url = baseURl.replace("https://", "", false).replace("http://","", false)
            val wsUrl = URI("wss://${url}ws")
            // Create a new WebSocket connection with the given URI
            mWebSocketClient = object : WebSocketClient(wsUrl, httpHeaders) {
                override fun reconnect() {
                    super.reconnect()
                    Log.i("WebSocket", "reconnect")
                    CDLogger.logEvent("Rapid Socket Current Status","reconnected")
                }

                override fun onOpen(handshake: ServerHandshake) {
                    Log.i("WebSocket", "onOpen")
                    CDLogger.logEvent("Rapid Socket Current Status","WebSocket is ready to send data")
                    isOpened = true
                    onSocketOpened(true)
                }

                override fun onMessage(message: String) {
                    Log.i("WebSocket", "onMessage: $message, Thread: ${Thread.currentThread().name}")
                    CDLogger.logEvent("Rapid Socket Current Status","message received with message : $message")
                }

                // Does not notify the listener, unlike onOpen and onError.
                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    Log.i("WebSocket", "onClose $reason")
                    CDLogger.logEvent("Rapid Socket Current Status","closed with message $reason & code: $code")
                    isOpened = false
                }

                override fun onWebsocketPong(conn: WebSocket?, f: Framedata?) {
                    super.onWebsocketPong(conn, f)
                    val date = Date(System.currentTimeMillis())
                    CDLogger.logEvent("Rapid Socket Current Status","Pong Received at $date with socket status: ${conn?.isOpen}")
                }

                override fun onError(ex: Exception) {
                    Log.i("WebSocket", "onError ${ex.message}")
                    CDLogger.logEvent("Rapid Socket Current Status","error with error message: ${ex.message}")
                    isOpened = false
                    onSocketOpened(false)
                }
            }
            // The library pings at this interval in seconds and drops the connection if no pong
            // comes back in time; each pong is logged in onWebsocketPong.
            mWebSocketClient?.connectionLostTimeout = 30
            // Connect to the WebSocket server and wait until the connection attempt finishes
            mWebSocketClient?.connectBlocking()
            // Check the server's certificate against the expected host pattern
            val hv = HttpsURLConnection.getDefaultHostnameVerifier()
            // A socket that is not an SSLSocket makes the method return without checking the
            // hostname.
            val socket = (mWebSocketClient?.socket as? SSLSocket) ?: return
            val sslSession = socket.session
            // A mismatch throws, so the first catch below closes the client.
            if (!hv.verify("*.milkdelivery.example", sslSession)) {
                Log.i("WebSocket", "Expected *.milkdelivery.example, found " + sslSession.peerPrincipal)
                throw SSLHandshakeException("Expected *.milkdelivery.example, found " + sslSession.peerPrincipal)
            }
            Log.i("WebSocket", "Success")
        } catch (ssl: SSLHandshakeException) {
            // Only this branch closes the client; other failures leave it as it is.
            mWebSocketClient?.close()
            CDLogger.logEvent("Rapid Socket Current Status","SSLHandshakeException: ${ssl.message}")
            Log.i("WebSocket", "SSLHandshakeException")
        } catch (se: Exception) {
            // Other failures, such as a bad URI, are logged and swallowed, and the listener is not
            // told.
            CDLogger.logEvent("Rapid Socket Current Status","Exception: ${se.message}")
            se.printStackTrace()
            Log.i("WebSocket", se.localizedMessage ?: "Exception")
        }
    }

    // Closes the WebSocket connection
    fun closeWebSocket() {
        // The client object is kept after closing, so getSocketServerURI still reports its URI
        // with a "*" prefix.
        mWebSocketClient?.close()
        Log.i("WebSocket", "close")
    }

    // True only when instant delivery is active and has been started
    private fun isOutForDelivery(): Boolean {
        // Blocks the caller until both flags are read on the IO dispatcher; because of &&, the
        // started flag is read only when instant delivery is active.
        return runBlocking {
            val job = CoroutineScope(Dispatchers.IO).async {
                val isOfd = DataStoreHelper.getIsInstantActive(localStorage)
                isOfd && DataStoreHelper.getIsInstantDeliveryStarted(localStorage)
            }
            job.await()
        }
    }

    // Sends new data to the WebSocket server
    fun sendData(trackModel: RapidLocation) {
        try {
            // Updates are dropped silently, with nothing logged, when not out for delivery.
            if (!isOutForDelivery()) {
                return
            }
            val locationJson = Gson().toJson(trackModel)
            // Uses the library's live connection state rather than isOpened.
            val isSocketOpened = mWebSocketClient?.isOpen == true
            showLocationData(isSocketOpened, locationJson)
            CDLogger.logEvent("Rapid Socket Current Status", "SocketStatus: $isSocketOpened && RapidLocationModel: $locationJson")
            if (isSocketOpened) {
                mWebSocketClient?.send(locationJson)
                Log.i("LocationUpdater", locationJson)
            } else {
                // This location is not queued, so it is lost while reconnecting.
                mWebSocketClient?.reconnect()
                Log.i("LocationUpdater", "reconnect called")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            CDLogger.logEvent("Rapid Socket Current Status","Error While Sending Data: ${e.message}")
            Log.i("LocationUpdater", "Location send error: ${e.localizedMessage}")
        }
    }

    private fun showLocationData(isSocketOpen: Boolean, json: String) {
        if (isTestEnv) {
            val statusStr = if (isSocketOpen) "Connected" else "Disconnected"
            val dataStr = "${FunctionHelper.getCurrentTimeInSeconds()}  status: \n${statusStr},  data: ${json}"
            // Adds at the front and trims from the end, so adding a sixth entry drops the oldest
            // one.
            loggerDataList.add(0, dataStr)
            if (loggerDataList.size > 5) {
                loggerDataList.removeAt(loggerDataList.lastIndex)
            }
        }
    }

    fun getSocketRequestData(): MutableList<String> {
        // Returns the live list, not a copy, so callers see later additions and removals.
        return loggerDataList
    }

    fun getSocketServerURI() : String {
        // Open gives the plain URI; closed gives "* " plus the URI; never started gives "*
        // Disconnected".
        return if (mWebSocketClient?.isOpen == true) {
            mWebSocketClient?.uri?.toString() ?: ""
        } else {
            val uri = mWebSocketClient?.uri?.toString()
            if (uri != null) {
                "* $uri"
            } else {
                "* Disconnected"
            }
        }
    }
}
