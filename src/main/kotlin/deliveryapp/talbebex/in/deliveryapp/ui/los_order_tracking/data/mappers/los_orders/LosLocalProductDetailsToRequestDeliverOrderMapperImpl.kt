package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosDeliverOrderProductEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderProductLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Turns a local product into a sale line of the deliver request: its id and its quantity.
 */
class LosLocalProductDetailsToRequestDeliverOrderMapperImpl : IBaseMapper<LosOrderProductLocalContent, LosDeliverOrderProductEntity> {
    override fun mapData(data: LosOrderProductLocalContent): LosDeliverOrderProductEntity {
        return LosDeliverOrderProductEntity(
            productId = data.id,
            deliveredQuantity = data.quantity.toFloat()
        )
    }
}
