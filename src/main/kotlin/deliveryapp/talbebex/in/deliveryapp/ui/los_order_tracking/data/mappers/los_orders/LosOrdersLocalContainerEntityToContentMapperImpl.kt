/*
 * Converts one stored LOS container row into domain content for the tracking layer, one row per
 * call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersContainerLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersContainerLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps a stored container row to content; a null count is read as 0.
 */
class LosOrdersLocalContainerEntityToContentMapperImpl : IBaseMapper<LosOrdersContainerLocalEntity, LosOrdersContainerLocalContent> {
    /**
     * Only count gets a default here; order id, type and type name pass through as stored, so a
     * row saved with count null maps to count 0 and nothing else changes.
     */
    override fun mapData(data: LosOrdersContainerLocalEntity): LosOrdersContainerLocalContent {
        return LosOrdersContainerLocalContent(
            losOrderId = data.losOrderId,
            type = data.type,
            typeName = data.typeName,
            count = data.count ?: 0
        )
    }
}
