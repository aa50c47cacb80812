/*
 * Holds one recorded location for an order: a time stamp, coordinates and accuracy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.wrong_attempt_location

class WrongAttemptLocationContent(
    var orderId: String,
    var timeStamp: Long,
    var longitude: Double,
    var latitude: Double,
    var accuracy: Int) {
}
