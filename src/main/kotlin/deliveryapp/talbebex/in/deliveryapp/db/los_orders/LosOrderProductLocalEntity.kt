/*
 * Stores the products of each order, with quantity, barcode and scan flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The same product id may appear once per order.
 */
@Entity(tableName = "LOS_ORDERS_PRODUCT", primaryKeys = ["id", "losOrderId"])
data class LosOrderProductLocalEntity(
    val id: Int,
    val losOrderId: Long,
    val name: String?,
    val quantity: Double?,
    val scanRequired: Boolean?,
    val isFnv: Boolean?,
    val barcode: String?,
    val imageUrl: String?
)
