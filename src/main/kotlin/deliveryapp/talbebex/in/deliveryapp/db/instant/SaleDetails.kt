/*
 * Gson-mapped record of how much of one product was delivered; the quantity defaults to zero.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import com.google.gson.annotations.SerializedName

class SaleDetails(
    @SerializedName("product_id")
    var productId: Int? = null,
    @SerializedName("delivered_quantity")
    var deliveredQuantity: Float = 0f
)
