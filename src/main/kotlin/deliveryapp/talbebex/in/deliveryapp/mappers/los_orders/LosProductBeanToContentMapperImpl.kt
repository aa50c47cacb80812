/*
 * Turns a LosProductDetailsBean into a LosOrderProductLocalContent by copying each field. It is
 * the reverse of LosProductContentToBeanMapperImpl.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosProductDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderProductLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class LosProductBeanToContentMapperImpl : IBaseMapper<LosProductDetailsBean, LosOrderProductLocalContent> {

    override fun mapData(data: LosProductDetailsBean): LosOrderProductLocalContent {
        // The arguments are positional and follow the same order as the reverse mapper, so a round
        // trip keeps every field in place.
        return LosOrderProductLocalContent(
            data.id,
            data.name,
            data.quantity,
            data.scanRequired,
            data.isFnv,
            data.barcode,
            data.imageUrl
        )
    }
}
