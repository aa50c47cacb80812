/*
 * Holds the Gson-mapped reply to a deliver-order request, with an error flag and a detail message.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

data class LosDeliverOrderResponseEntity(
    @SerializedName("error")
    var isError: Boolean? = null,
    @SerializedName("detail")
    var message: String?= null
)
