package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The customer of a delivery as the delivery sync stores it. DeliveryModel finds it through the
 * customerID column, which holds the customer's id.
 */
@Parcelize
@Entity(tableName = "customer")
data class Customer(
    @PrimaryKey
    @ColumnInfo(name = "customerID")
    val id: Int,
    val deliveriesId: Int,
    val uid: Int?,
    val name: String?,
    val phone: String?,
    val address: String?,
    val area: String?,
    val walletBalance: String?,
    val remarks: String?,
    val voiceNote: String?,
    val onBoardingDate: String?,
    val location: String?,
    var callBeforeDelivery: Boolean?,
    var ringBell: Boolean?,
    val preferenceId: Int?,
    val prefPlacePicCustomer: String?,
    val preferredDbUrl: String?,
    val inHandDelivery: Boolean?,
    val newLocation: String?
) : Parcelable {

    // location is stored as "latitude,longitude". These getters have no backing field, so Room
    // and Parcelize leave them out. Null when location is null or the part is not a number.
    val customerLatitude: Double?
        get() = location?.split(",")?.getOrNull(0)?.trim()?.toDoubleOrNull()

    val customerLongitude: Double?
        get() = location?.split(",")?.getOrNull(1)?.trim()?.toDoubleOrNull()
}
