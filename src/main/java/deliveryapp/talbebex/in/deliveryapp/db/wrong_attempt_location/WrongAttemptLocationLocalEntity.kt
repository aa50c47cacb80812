package deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location

/**
 * Not a data class, so equality compares references, not field values.
 */
class WrongAttemptLocationLocalEntity(
    var orderId: String,
    var timeStamp: Long,
    var longitude: Double,
    var latitude: Double,
    var accuracy: Int,
    val featureType: String
)
