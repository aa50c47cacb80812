/*
 * Turns messages pushed by the server over a secure websocket into app actions and reports the
 * connection state. Open, close and error events set the shared isOpened flag in WebSocketService
 * and pass the new state to the registered status callback. Each incoming text frame is parsed as
 * JSON and routed by its response_code. An add-order message is parsed with Gson, then it triggers
 * a screen refresh, a notification and spoken text. A remove-order message is debounced through
 * the shared debounceJob, so only the last one in a burst is acted on.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.AddOrder
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.ADD_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.AUTHENTICATED
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.REMOVE_ORDER
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.UPDATE_LOCATION
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.debounceJob
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.isOpened
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.mSocketStatusCallBack
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.onSocketOpened
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService.sendNotification
import java.net.URI
import javax.net.ssl.SSLParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

/**
 * The URI and the header map go straight to the library client. WebSocketService creates this
 * client and opens it with connectBlocking.
 */
internal class ServiceWebSocketClient(uri: URI?, map: Map<String, String>?) :
    WebSocketClient(uri, map) {
    override fun onOpen(serverHandshake: ServerHandshake) {
        Log.i("WebSocket", "Opened")
        // The flag is set before the callback runs. If the callback calls connectWebSocket again,
        // that call sees an open client and returns early instead of replacing it.
        isOpened = true
        onSocketOpened(true)
    }

    override fun reconnect() {
        super.reconnect()
        Log.i("WebSocket", "ReConnect")
    }

    override fun onSetSSLParameters(sslParameters: SSLParameters) {
        // endpoint identification on SSLParameters is only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.onSetSSLParameters(sslParameters)
        }
    }

    override fun onMessage(msg: String) {
        Log.d("WebsSocket", "onMessage -> $msg")
        // Frames that do not begin with "{" are dropped before parsing, and that includes JSON
        // with leading whitespace.
        if (!msg.startsWith("{")) return
        try {
            val response = JSONObject(msg)
            // optInt returns 0 when response_code is missing or not a number. 0 matches none of
            // the codes 1 to 4, so such messages are ignored.
            when (response.optInt("response_code")) {
                AUTHENTICATED -> {
                    Log.d("connectWebSocket", "Connection Authenticated")
                }
                ADD_ORDER -> {
                    Log.d("connectWebSocket", "Add Order")
                    EventBusDebouncer.muteEvent(2000)
                    val order = Gson().fromJson(msg, AddOrder::class.java)
                    // The package id comes from the first detail only. It falls back to "" when
                    // the list is empty or the id is null, and the notification then reads "Order
                    // (PKG- ) is ready for pickup".
                    val packageId = order.details.firstOrNull()?.instant?.package_id ?: ""

                    // The callback is held weakly, so if its owner has been collected no refresh
                    // happens, but the notification and speech still do.
                    mSocketStatusCallBack?.get()?.onClickRefresh(order, null, false)
                    sendNotification(
                        "Order ready for Pickup",
                        "Order (PKG- $packageId) is ready for pickup"
                    )
                    // If any detail has no package id, the generic phrase is spoken. Otherwise
                    // only the first detail's id is read out, even when there are several orders.
                    if (order.details.any { it.instant?.package_id == null })
                        DeliveryApplication.appInstance
                            .speakOutWithDelay(EventBusDebouncer.ORDER_RECEIVED)
                    else DeliveryApplication.appInstance
                        .speakOutWithDelay("Box ID- $packageId ready for pickup")
                }
                REMOVE_ORDER -> {
                    Log.d("connectWebSocket", "Remove Order")
                    EventBusDebouncer.muteEvent(2000)
                    // Cancelling the pending job first means that for two removes 500 ms apart,
                    // only the second runs, 1000 ms after it arrives. Each job captures its own
                    // response.
                    debounceJob?.cancel()
                    debounceJob = CoroutineScope(Dispatchers.Default).launch {
                        delay(1000L)
                        val id = response.getJSONObject("details").getLong("order_id")
                        // optString gives "" when package_id is absent, while order_id is
                        // required.
                        val pkgId = response.getJSONObject("details").optString("package_id", "")

                        mSocketStatusCallBack?.get()?.onClickRefresh(null, id, false)
                        sendNotification("Order Cancelled", "Order (PKG - $pkgId) is cancelled")
                        DeliveryApplication.appInstance
                            .speakOutWithDelay(EventBusDebouncer.ORDER_CANCELLED)
                    }

                }
                UPDATE_LOCATION -> {
                    Log.d("connectWebSocket", "Update Location")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        Log.i("WebSocket", "Closed $reason")
        // Clearing the flag makes the next connectWebSocket build a fresh client instead of
        // reusing this one.
        isOpened = false
        onSocketOpened(false)
    }

    override fun onError(exception: Exception) {
        Log.i("WebSocket", "Error " + exception.message)
        // An error is treated the same as a close, so the callback is told that the connection is
        // down.
        isOpened = false
        onSocketOpened(false)
    }
}
