package deliveryapp.talbebex.`11in`.deliveryapp.db.los_orders

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the supplied id rather than a generated one, so two inserts of one order share a key.
 */
@Entity(tableName = "los_orders_details")
data class LosOrdersDetailsLocalEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val trackingInfoId: Int?,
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
)
