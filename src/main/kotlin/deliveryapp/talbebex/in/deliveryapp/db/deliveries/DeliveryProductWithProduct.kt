/*
 * Room relation result that pairs one embedded delivery product row with its product, matched from
 * productId to the product's id, and with any bundled products sharing that productId; Parcelize
 * lets it be passed through a Bundle. Callers read the product through products or getProducts,
 * which never return null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.toFloatOrDefault

/** Product & Quantity **/
@Parcelize
data class DeliveryProductWithProduct(
    @Embedded
    val deliveryProductItem: DeliveryProductItem,
    @Relation(
        parentColumn = "productId",
        entityColumn = "id",
    )
    private val product: Products?,
    @Relation(parentColumn = "productId", entityColumn = "productId")
    val bundle: List<BundledProducts>?
) : Parcelable {

    val products: Products @JvmName("products") get() = getProducts()

    // Falls back to a placeholder product when the related product row is missing
    fun getProducts(): Products {
        // The placeholder reuses productId, and the item's quantity is passed as a float, or 0.0
        // when quantity is null.
        return product ?: Products(
            deliveryProductItem.productId,
            "New Item [${deliveryProductItem.productId}]",
            "",
            false,
            deliveryProductItem.quantity?.toFloatOrDefault(0.0f) ?: 0.0f,
            "",
            false,
            false,
            "",
            false,
            null,
            "",
            null,
            0,
            0.0f,
            false,
            false,
            null,
            null,
            false
        )
    }
}
