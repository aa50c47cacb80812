/*
 * Gson model for one container entry: a type code, its type name and a count, any of which may be
 * absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

data class LosContainerRemoteEntity(
    @SerializedName("type_name")
    val typeName: String? = null,

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("type")
    val type: Int? = null
)
