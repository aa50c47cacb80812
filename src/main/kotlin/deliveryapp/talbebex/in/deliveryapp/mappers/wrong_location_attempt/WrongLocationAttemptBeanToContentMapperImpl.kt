/*
 * Copies a WrongAttemptLocationBean into a WrongAttemptLocationContent field by field: orderId,
 * timeStamp, longitude, latitude and accuracy pass through unchanged, with no checks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.wrong_location_attempt

import deliveryapp.talbebex.`in`.deliveryapp.beans.wrong_attempt_location.WrongAttemptLocationBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class WrongLocationAttemptBeanToContentMapperImpl :IBaseMapper<WrongAttemptLocationBean,WrongAttemptLocationContent> {
    override fun mapData(data: WrongAttemptLocationBean): WrongAttemptLocationContent {
        // Arguments are positional, so this order must match the content constructor; swapping two
        // parameters of the same type would still compile.
        return WrongAttemptLocationContent(data.orderId,data.timeStamp,data.longitude,data.latitude,data.accuracy)
    }
}
