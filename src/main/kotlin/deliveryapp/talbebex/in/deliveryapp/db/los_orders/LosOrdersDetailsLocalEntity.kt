/*
 * Stores one order as a row of the LOS_ORDERS_RESPONSE table, keyed by the order id in column
 * orderId, which the customer read model joins on through its losOrderId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LOS_ORDERS_RESPONSE")
data class LosOrdersDetailsLocalEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "orderId")
    val id: Long,
    val trackingInfoId: Int?,
    @ColumnInfo(name = "orderStatus")
    var status: Int?,
    val orderType: Int?,
    val orderTypeName: String?,
    val franchiseId: Int?,
    val date: String?,
    val deliveryInstruction: String?,
    val packageId: Int?,
    var isDeleted: Boolean = false,
    val isCancelled: Boolean = false,
    val isReassigned: Boolean = false,
    // Not sent by the server.
    val picklistId: Long? = null,
)
