/*
 * Room child row for one product in an inventory, linked to BoyInventory.id through
 * boyInventoryProductId; Gson maps the snake_case JSON names onto the product and quantity fields.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class BoyInventoryProduct(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val boyInventoryProductId: Int? = null,
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("order_qty")
    val orderQty: Int? = null,
    @SerializedName("sale_qty")
    val saleQty: Int? = null,
    val taken: Int? = null
)
