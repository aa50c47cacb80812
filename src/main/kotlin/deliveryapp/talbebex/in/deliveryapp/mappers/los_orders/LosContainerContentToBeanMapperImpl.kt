/*
 * Copies a locally stored container content into a LosContainerDetailsBean, field for field, with
 * no checks or defaults.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosContainerDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersContainerLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class LosContainerContentToBeanMapperImpl : IBaseMapper<LosOrdersContainerLocalContent, LosContainerDetailsBean> {

    override fun mapData(data: LosOrdersContainerLocalContent): LosContainerDetailsBean {
        // The arguments are positional: order id, type, typeName, count. Reordering either
        // constructor silently swaps same-typed values.
        return LosContainerDetailsBean(
            data.losOrderId,
            data.type,
            data.typeName,
            data.count
        )
    }
}
