/*
 * Holds a customer's contact, address and coordinates for one order, linked by losOrderId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id 0 lets Room generate a new key on insert.
 */
@Entity(tableName = "LOS_ORDERS_CUSTOMER")
data class LosCustomerLocalEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val losOrderId: Long,
    val customerId: String? = null,
    val name: String? = null,
    val mobileNumber: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
