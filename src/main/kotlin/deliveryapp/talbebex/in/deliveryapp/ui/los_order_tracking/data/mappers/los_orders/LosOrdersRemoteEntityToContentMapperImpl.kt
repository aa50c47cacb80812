/*
 * Converts the server's LOS order-list reply into domain content, carrying the removal ids and the
 * last-updated value through unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosOrdersRemoteResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersRemoteResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps the order-list reply to content; each order goes through the detail mapper.
 */
class LosOrdersRemoteEntityToContentMapperImpl(
    private val losOrdersDetailsRemoteEntityToDetailContentMapper: LosOrdersDetailsRemoteEntityToDetailContentMapperImpl
) : IBaseMapper<LosOrdersRemoteResponseEntity, LosOrdersRemoteResponseContent> {
    override fun mapData(data: LosOrdersRemoteResponseEntity): LosOrdersRemoteResponseContent {
        // removeObjectIdsList and lastUpdatedAt are copied as received, with no conversion or
        // default.
        return LosOrdersRemoteResponseContent(
            removeObjectIdsList = data.removeObjectIdsList,
            lastUpdatedAt = data.lastUpdatedAt,
            ordersList = data.ordersList?.map {
                // A null ordersList stays null rather than becoming empty; otherwise map keeps
                // count and order, so three orders give three contents in the same order.
                losOrdersDetailsRemoteEntityToDetailContentMapper.mapData(it)
            }
        )
    }
}
