/*
 * Copies a stored LOS order row field by field into domain content, with no checks on its values.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersDetailsLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersDetailsLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps a stored LOS order row to content; a null status is read as 0 (not yet picked).
 */
class LosOrderDetailsLocalEntityToContentMapperImpl : IBaseMapper<LosOrdersDetailsLocalEntity, LosOrdersDetailsLocalContent> {
    override fun mapData(data: LosOrdersDetailsLocalEntity): LosOrdersDetailsLocalContent {
        // Only status gets a default: a row saved with a null status yields 0. Every other field,
        // isCancelled and isReassigned included, passes through exactly as the row holds it.
        return LosOrdersDetailsLocalContent(
            id = data.id,
            trackingInfoId = data.trackingInfoId,
            date = data.date,
            orderType = data.orderType,
            orderTypeName = data.orderTypeName,
            status = data.status ?: 0,
            franchiseId = data.franchiseId,
            deliveryInstruction = data.deliveryInstruction,
            packageId = data.packageId,
            isCancelled = data.isCancelled,
            isReassigned = data.isReassigned
        )
    }
}
