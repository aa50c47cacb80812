/*
 * Room entity keyed by timeStamp that stores coordinates as strings, with both defaulting to "0".
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_travel")
class LocationTravel(
    @PrimaryKey
    var timeStamp: String,
    var latitude: String = "0",
    var longitude: String = "0"

)
