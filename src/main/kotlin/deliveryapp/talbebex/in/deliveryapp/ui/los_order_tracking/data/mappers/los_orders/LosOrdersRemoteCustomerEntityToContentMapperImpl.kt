/*
 * Converts the customer part of the server's LOS order reply into domain content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosOrderCustomerRemoteEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderCustomerContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Copies the customer of the reply into content.
 */
class LosOrdersRemoteCustomerEntityToContentMapperImpl : IBaseMapper<LosOrderCustomerRemoteEntity, LosOrderCustomerContent> {
    override fun mapData(data: LosOrderCustomerRemoteEntity): LosOrderCustomerContent {
        // Values are copied unchanged with no defaults. Unlike the local customer content, this
        // one keeps neither the order id nor coordinates.
        return LosOrderCustomerContent(
            id = data.id,
            customerId = data.customerId,
            name = data.name,
            mobileNumber = data.mobileNumber,
            address = data.address
        )
    }
}
