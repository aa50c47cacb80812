package deliveryapp.talbebex.`11in`.deliveryapp.db.los_orders

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.TypeConverters

/**
 * Embedded fields become this table's own columns; the "id" key comes from orderDetails, which
 * must be non-null when stored.
 */
@Entity(primaryKeys = ["id"])
@TypeConverters(DBTypeConverters::class)
data class LosOrdersResponseLocalEntity(
    @Embedded
    var orderDetails: LosOrdersDetailsLocalEntity?,

    @Embedded
    val customerDetails: LosCustomerLocalEntity?,

    @TypeConverters(DBTypeConverters::class)
    val productList: List<LosOrderProductLocalEntity>? = listOf(),

    @Embedded
    val containerDetailsList: List<LosOrdersContainerLocalEntity>?,
)
