/*
 * Copies a stored wrong-attempt location row into the domain content type, field by field. It
 * plugs in wherever an IBaseMapper of these two types is expected, such as the list mapping in the
 * wrong-attempt location repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.wrong_attempt_location

import deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location.WrongAttemptLocationLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location.WrongAttemptLocationContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class WrongAttemptLocationLocalEntityToContentMapperImpl:
    IBaseMapper<WrongAttemptLocationLocalEntity, WrongAttemptLocationContent> {
    override fun mapData(data: WrongAttemptLocationLocalEntity): WrongAttemptLocationContent {
        // The arguments are positional, so their order must match the WrongAttemptLocationContent
        // constructor. The entity's featureType is not carried over into the content.
        return WrongAttemptLocationContent(
            data.orderId,
            data.timeStamp,
            data.longitude,
            data.latitude,
            data.accuracy
        )
    }
}
