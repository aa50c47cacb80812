/*
 * Gson-mapped general server reply carrying an error flag, a nullable route_pushed flag and
 * detail, otp, status and message strings, each defaulting when its key is absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

import com.google.gson.annotations.SerializedName

class DefaultResponseModel {
    @SerializedName("error")
    var error: Boolean = false;
    @SerializedName("route_pushed")
    var routePushed: Boolean? = null;
   @SerializedName("detail")
   var detail: String = ""
  @SerializedName("otp")
   var otp: String = ""
  @SerializedName("status")
   var status: String = ""

 @SerializedName("message")
   var message: String = ""
}
