/*
 * Converts a locally stored LOS customer row into the tracking domain's customer content, keeping
 * its link to the order through losOrderId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosCustomerLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosCustomerLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Copies a stored customer row field by field into content.
 */
class LosOrdersLocalCustomerEntityToContentMapperImpl : IBaseMapper<LosCustomerLocalEntity, LosCustomerLocalContent> {
    override fun mapData(data: LosCustomerLocalEntity): LosCustomerLocalContent {
        // No field is defaulted or converted, so every value, coordinates included, reaches the
        // content exactly as stored; a field added to the row must also be added here to reach the
        // content.
        return LosCustomerLocalContent(
            id = data.id,
            losOrderId = data.losOrderId,
            customerId = data.customerId,
            name = data.name,
            mobileNumber = data.mobileNumber,
            address = data.address,
            latitude = data.latitude,
            longitude = data.longitude
        )
    }
}
