package deliveryapp.countrydelight.`4`

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by orderId, not id, so each order holds at most one row.
 */
@Entity
class InstantUpdateDelivery(
    var id: String,
    var custId: String,
    var custName: String,
    var delivered: Int,
    var flagStatus : Int,
    var timeStamp: String,
    var longitude: Double,
    var latitude: Double,
    var accuracy: Int,
    @PrimaryKey
    var orderId: Long)
