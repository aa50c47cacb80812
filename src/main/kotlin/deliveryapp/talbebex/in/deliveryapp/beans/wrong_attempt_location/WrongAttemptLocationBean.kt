/*
 * Mutable holder for an order id, timestamp, longitude/latitude and integer accuracy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.wrong_attempt_location

class WrongAttemptLocationBean(
    var orderId: String,
    var timeStamp:Long,
    var longitude:Double,
    var latitude:Double,
    var accuracy:Int
)
