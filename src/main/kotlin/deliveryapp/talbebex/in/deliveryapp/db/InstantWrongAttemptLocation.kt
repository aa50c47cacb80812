package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Where an instant order was attempted away from the customer's location, by package id.
 */
@Entity(tableName = "wrong_attempt_location")
data class InstantWrongAttemptLocation(
    @PrimaryKey val id: String,
    val latitude: Double,
    val longitude: Double,
    val timeStamp: Long
)
