/*
 * Maps a reply container's type, type name and count to content, with no defaults or checks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosContainerRemoteEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosContainerContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Copies a container of the reply into content.
 */
class LosOrdersContainerEntityToContentMapperImpl : IBaseMapper<LosContainerRemoteEntity, LosContainerContent> {
    override fun mapData(data: LosContainerRemoteEntity): LosContainerContent {
        // A missing count or type is not replaced here and reaches the content as it is.
        return LosContainerContent(
            typeName = data.typeName,
            count = data.count,
            type = data.type
        )
    }
}
