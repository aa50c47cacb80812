/*
 * Room table row holding one order's coordinates and accuracy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location

import androidx.room.Entity

/**
 * The same order may have several rows, differing by timeStamp or featureType.
 */
@Entity(tableName = "LOS_WRONG_ATTEMPT_LOCATION", primaryKeys = ["orderId", "timeStamp", "featureType"])
class WrongAttemptLocationLocalEntity(
    var orderId: String,
    var timeStamp: Long,
    var longitude: Double,
    var latitude: Double,
    var accuracy: Int,
    val featureType: String
)
