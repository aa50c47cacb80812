/*
 * Turns a locally stored product content into a LosProductDetailsBean by copying each field.
 * LosProductBeanToContentMapperImpl does the opposite.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosProductDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderProductLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class LosProductContentToBeanMapperImpl : IBaseMapper<LosOrderProductLocalContent, LosProductDetailsBean> {

    override fun mapData(data: LosOrderProductLocalContent): LosProductDetailsBean {
        // The arguments are positional: id, name, quantity, scanRequired, isFnv, barcode,
        // imageUrl. Keep this order in step with the bean's constructor.
        return LosProductDetailsBean(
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
