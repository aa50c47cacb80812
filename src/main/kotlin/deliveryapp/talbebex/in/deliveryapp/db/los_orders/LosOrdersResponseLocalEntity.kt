package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.Embedded
import androidx.room.Relation
import androidx.room.TypeConverters

/**
 * Read model, not a table: one LOS_ORDERS_CUSTOMER row (embedded) with its order, products and
 * containers, each loaded through a relation on the customer's losOrderId.
 */
// Relation POJO (no @Entity): the LOS_ORDERS_RESPONSE table belongs to LosOrdersDetailsLocalEntity.
@TypeConverters(DBTypeConverters::class)
data class LosOrdersResponseLocalEntity(
    @Relation(parentColumn = "losOrderId", entityColumn = "orderId")
    var orderDetails: LosOrdersDetailsLocalEntity?,

    @Embedded
    val customerDetails: LosCustomerLocalEntity?,

    @Relation(parentColumn = "losOrderId", entityColumn = "losOrderId")
    val productList: List<LosOrderProductLocalEntity>? = listOf(),

    @Relation(parentColumn = "losOrderId", entityColumn = "losOrderId")
    val containerDetailsList: List<LosOrdersContainerLocalEntity>?,
)
