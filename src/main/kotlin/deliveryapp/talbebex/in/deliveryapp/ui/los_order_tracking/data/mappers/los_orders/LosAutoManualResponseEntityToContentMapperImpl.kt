/*
 * Turns the box-scan reply entity into domain content by copying its error flag and its details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosAutoManualResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Carries the box-scan reply into content.
 */
class LosAutoManualResponseEntityToContentMapperImpl : IBaseMapper<LosAutoManualResponseEntity, LosAutoManualScanCountResponseContent> {
    override fun mapData(data: LosAutoManualResponseEntity): LosAutoManualScanCountResponseContent {
        // Both values are copied as they are. No default is applied here for a missing flag or
        // missing details.
        return LosAutoManualScanCountResponseContent(
            isError = data.isError,
            details = data.details
        )
    }
}
