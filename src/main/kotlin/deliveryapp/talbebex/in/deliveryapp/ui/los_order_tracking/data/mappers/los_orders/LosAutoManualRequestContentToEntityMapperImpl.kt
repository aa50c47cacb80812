/*
 * Maps one order's auto/manual box-scan counts to the request entity. A flag fixed at construction
 * chooses which pair of entity fields receives the counts, so a separate instance is needed for
 * each kind of order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosAutoManualScanCountRemoteEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps one order's box-scan counts to the request entry: a delivered order's counts go under
 * auto_scan/manual_scan, a picked order's under pick_auto_scan/pick_manual_scan.
 */
class LosAutoManualRequestContentToEntityMapperImpl(
    private val isDeliveredOrder: Boolean
) : IBaseMapper<LosAutoManualScanCountContent, LosAutoManualScanCountRemoteEntity> {
    override fun mapData(data: LosAutoManualScanCountContent): LosAutoManualScanCountRemoteEntity {
        // For example, with isDeliveredOrder true, 2 auto and 0 manual go to autoScanCount and
        // manualScanCount, and the pick fields are not passed.
        return if (isDeliveredOrder) {
            LosAutoManualScanCountRemoteEntity(
                orderId = data.orderId,
                autoScanCount = data.autoScanCount,
                manualScanCount = data.manualScanCount
            )
        } else {
            // The same two counts go to the pick fields, and the delivery fields are not passed.
            LosAutoManualScanCountRemoteEntity(
                orderId = data.orderId,
                pickAutoScan = data.autoScanCount,
                pickManualScan = data.manualScanCount
            )
        }
    }
}
