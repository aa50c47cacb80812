/*
 * Gson model that pairs a product id with its delivered quantity, kept as a Float so it can be
 * fractional.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

class LosDeliverOrderProductEntity(
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("delivered_quantity")
    var deliveredQuantity: Float
)
