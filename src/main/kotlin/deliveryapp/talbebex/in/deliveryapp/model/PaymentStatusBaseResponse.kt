/*
 * Gson model for a reply that carries an error flag and a status string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class PaymentStatusBaseResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("status")
    val status: String


)
