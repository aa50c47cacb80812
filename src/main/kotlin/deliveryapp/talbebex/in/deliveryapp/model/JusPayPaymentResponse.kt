/*
 * Gson envelope: an error flag plus payment data, which may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class JusPayPaymentResponse(

    @SerializedName("error")
    val error: Boolean,
    @SerializedName("data")
    val responseData: JusPayResponseData?
)
