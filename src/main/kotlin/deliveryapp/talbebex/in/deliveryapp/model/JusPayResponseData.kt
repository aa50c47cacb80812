/*
 * Immutable holder that Gson fills from JSON, mapping snake_case keys to properties through
 * @SerializedName.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys regardless of their order in the JSON and ignores keys not listed here.
 */
data class JusPayResponseData (
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("client_auth")
    val clientAuth: String,
    @SerializedName("merchant_transaction_id")
    val merchantTransactionId: String,

    @SerializedName("merchant_id")
    val merchantId: String,
    @SerializedName("mandate_enabled")
    val mandateEnabled: Boolean
)
