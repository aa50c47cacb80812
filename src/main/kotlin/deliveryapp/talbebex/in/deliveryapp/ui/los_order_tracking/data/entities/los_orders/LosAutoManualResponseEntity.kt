/*
 * Gson response model holding an error flag and a details string read from JSON.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

class LosAutoManualResponseEntity(
    @SerializedName("error")
    val isError: Boolean,
    @SerializedName("details")
    val details: String
)
