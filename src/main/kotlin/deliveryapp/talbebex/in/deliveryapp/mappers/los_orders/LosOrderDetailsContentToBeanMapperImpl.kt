/*
 * Turns a locally stored order-details content into the order-details bean that
 * LosOrdersResponseContentToBeanMapperImpl builds into its response bean.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersDetailsLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Holds no state, so one instance can be shared across calls, and its non-null types mean a null
 * content is refused at compile time.
 */
class LosOrderDetailsContentToBeanMapperImpl : IBaseMapper<LosOrdersDetailsLocalContent, LosOrderDetailsBean> {

    /**
     * All named fields are copied across except isForcedSale. That one is always false on this
     * path, whatever the content holds.
     */
    override fun mapData(data: LosOrdersDetailsLocalContent): LosOrderDetailsBean {
        // Named arguments bind each value by parameter name, so reordering the bean's constructor
        // cannot swap fields.
        return LosOrderDetailsBean(
            id = data.id,
            trackingInfoId = data.trackingInfoId,
            date = data.date,
            orderType = data.orderType,
            orderTypeName = data.orderTypeName,
            status = data.status,
            franchiseId = data.franchiseId,
            deliveryInstruction = data.deliveryInstruction,
            packageId = data.packageId,
            isCancelled = data.isCancelled,
            isReassigned = data.isReassigned,
            isForcedSale = false
        )
    }
}
