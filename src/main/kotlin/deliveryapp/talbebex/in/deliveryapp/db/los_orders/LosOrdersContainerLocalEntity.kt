/*
 * Stores one container count row per order and type, keyed by both columns together.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.Entity

@Entity(tableName = "LOS_ORDERS_CONTAINER", primaryKeys = ["losOrderId", "type"])
data class LosOrdersContainerLocalEntity(
    val losOrderId: Long, val type: Int, val typeName: String?, val count: Int?
)
