/*
 * Room entity holding one picked order per orderId, with customer contact fields and an isSync
 * flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class InstantPickedOrder(
    var date: String,
    var franchiseId: Int,
    @PrimaryKey
    var orderId: Long,
    var packageId : String,
    var customerId : String,
    var name: String,
    var phone: String,
    var address : String,
    var isSync: Boolean)
