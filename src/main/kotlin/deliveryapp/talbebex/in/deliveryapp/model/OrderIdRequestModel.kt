/*
 * Request body that Gson serializes to JSON under snake_case keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * amount is written as a JSON string, and paymentMethod becomes UPI_QR when callers leave it out.
 */
data class OrderIdRequestModel (
    @SerializedName("customer_id")
    val customerId: String,

    @SerializedName("amount")
    val amount: String,

    @SerializedName("payment_method")
    val paymentMethod: String = "UPI_QR"
)
