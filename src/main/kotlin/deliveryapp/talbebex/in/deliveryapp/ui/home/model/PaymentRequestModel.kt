/*
 * Gson request carrying mobile, otp, cid and amount, all as strings under same-named JSON keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

class PaymentRequestModel(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("cid")
    val cid: String,
    @SerializedName("amount")
    val amount: String
)
