/*
 * Holds only the string Gson reads from the message key; it is null if that key is absent or null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

data class LosPickOrderResponseEntity(
    @SerializedName("message")
    val message: String? = null
)
