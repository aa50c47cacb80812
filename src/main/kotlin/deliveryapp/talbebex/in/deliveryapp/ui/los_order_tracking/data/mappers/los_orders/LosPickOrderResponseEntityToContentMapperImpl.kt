package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosPickOrderResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosPickOrderResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Carries the pick reply's message into content.
 */
class LosPickOrderResponseEntityToContentMapperImpl : IBaseMapper<LosPickOrderResponseEntity, LosPickOrderResponseContent> {
    override fun mapData(data: LosPickOrderResponseEntity): LosPickOrderResponseContent {
        return LosPickOrderResponseContent(message = data.message)
    }
}
