package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

/**
 * The plain reply of the home-screen calls (delivery and cash status updates, route status, bill):
 * error flag, detail and message, and whether the route has been pushed.
 */
class DefaultResponseModel {
    @SerializedName("error")
    var error: Boolean = false
    @SerializedName("route_pushed")
    var routePushed: Boolean? = null
    @SerializedName("detail")
    var detail: String = ""
    @SerializedName("message")
    var message: String = ""
}
