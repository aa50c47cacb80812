/*
 * Gson request with id, mobile, amount and payment under same-named JSON keys; timestamp is zero
 * when not passed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.SerializedName

class OtpRequestModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("payment")
    val payment: String,
    @SerializedName("timestamp")
    val timestamp: Long = 0
)
