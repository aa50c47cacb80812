/*
 * Gson-mapped OTP reply holding an error flag, optional id, OTP text and detail message; absent
 * keys keep the defaults set here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass

import com.google.gson.annotations.SerializedName

class CustomerOtpResponseModel {
    @SerializedName("error")
    var error: Boolean = false;
    @SerializedName("id")
    var id: Int? = null;
    @SerializedName("otp")
    var otp: String = ""
   @SerializedName("detail")
   var detail: String = ""
}
