/*
 * Room entity keyed by timeStamp, holding one Double latitude and longitude per timestamp.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_update")
class LocationUpdate(
    @PrimaryKey
    var timeStamp: String,
    var latitude: Double,
    var longitude: Double)
