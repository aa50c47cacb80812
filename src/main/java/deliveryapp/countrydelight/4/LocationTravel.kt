package deliveryapp.countrydelight.`4`

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Fixes sharing a timeStamp share one key; coordinates are stored as text.
 */
@Entity(tableName = "travel_location")
class LocationTravel(
    @PrimaryKey
    var timeStamp: String,
    var latitude: String = "0",
    var longitude: String = "0"

)
