/*
 * Gson-mapped reply to an order submission, carrying an error flag and a message that stay null
 * when the JSON omits them.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import com.google.gson.annotations.SerializedName

data class SubmitOrderResponseModel(
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
