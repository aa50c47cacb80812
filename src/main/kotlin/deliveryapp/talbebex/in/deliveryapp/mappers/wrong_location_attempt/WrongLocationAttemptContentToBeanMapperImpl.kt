/*
 * Copies a WrongAttemptLocationContent back into a WrongAttemptLocationBean, the reverse of the
 * bean-to-content mapper, with the same five values passed through unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.wrong_location_attempt

import deliveryapp.talbebex.`in`.deliveryapp.beans.wrong_attempt_location.WrongAttemptLocationBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class WrongLocationAttemptContentToBeanMapperImpl :IBaseMapper<WrongAttemptLocationContent,WrongAttemptLocationBean> {
    override fun mapData(data: WrongAttemptLocationContent): WrongAttemptLocationBean {
        // Positional arguments: the bean's constructor must list orderId, timeStamp, longitude,
        // latitude and accuracy in this order.
        return WrongAttemptLocationBean(data.orderId,data.timeStamp,data.longitude,data.latitude,data.accuracy)
    }
}
