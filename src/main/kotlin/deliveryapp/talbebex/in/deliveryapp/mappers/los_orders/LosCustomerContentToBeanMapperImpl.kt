/*
 * Copies a locally stored customer content, including identifiers, contact details, address and
 * coordinates, into a LosCustomerDetailsBean.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosCustomerDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosCustomerLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class LosCustomerContentToBeanMapperImpl : IBaseMapper<LosCustomerLocalContent, LosCustomerDetailsBean> {

    override fun mapData(data: LosCustomerLocalContent): LosCustomerDetailsBean {
        // The arguments are positional, so their order must stay in step with the
        // LosCustomerDetailsBean constructor. Latitude and longitude share a type and would swap
        // unnoticed.
        return LosCustomerDetailsBean(
            data.id,
            data.losOrderId,
            data.customerId,
            data.name,
            data.mobileNumber,
            data.address,
            data.latitude,
            data.longitude
        )
    }
}
