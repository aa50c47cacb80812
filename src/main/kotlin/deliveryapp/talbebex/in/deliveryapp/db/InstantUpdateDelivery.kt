/*
 * Room entity in instant_update_delivery that records one delivery update per orderId with its
 * timestamp, coordinates and accuracy; flagStatus is stored as the delivery_sync column.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "instant_update_delivery")
class InstantUpdateDelivery(
    var id: String,
    var custId: String,
    var custName: String,
    var delivered: Int,
    @ColumnInfo(name = "delivery_sync")
    var flagStatus : Int,
    var timeStamp: String,
    var longitude: Double,
    var latitude: Double,
    var accuracy: Int,
    @PrimaryKey
    var orderId: Long)
