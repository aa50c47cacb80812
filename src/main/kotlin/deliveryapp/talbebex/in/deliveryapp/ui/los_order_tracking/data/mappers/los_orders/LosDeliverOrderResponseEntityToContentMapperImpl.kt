package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosDeliverOrderResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps the deliver/undo reply to content. A reply without "error" is not taken as a success,
 * and a missing message becomes empty text.
 */
class LosDeliverOrderResponseEntityToContentMapperImpl : IBaseMapper<LosDeliverOrderResponseEntity, LosDeliverOrderResponseContent> {
    override fun mapData(data: LosDeliverOrderResponseEntity): LosDeliverOrderResponseContent {
        return LosDeliverOrderResponseContent(
            isError = data.isError ?: true,
            message = data.message ?: ""
        )
    }
}
