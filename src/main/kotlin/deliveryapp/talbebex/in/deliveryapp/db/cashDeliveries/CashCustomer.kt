/*
 * Stores a cash customer as a Room table row and lets it travel between Android components as a
 * Parcel. Coordinates are parsed from the location text each time they are read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "cash_customer")
data class CashCustomer(
    @PrimaryKey()
    val cashId: Long,
    val id: String,
    val customerDBId: String,
    val name: String?,
    val phone: String,
    val address: String?,
    val area: String?,
    var location: String?,
    var walletBalance: Double,
) : Parcelable {

    /**
     * Room ignores this field and the parcel does not carry it, so it is 0 again after
     * unparcelling.
     */
    @Ignore
    var distance: Float = 0F

    // location is stored as "longitude,latitude"
    val customerLatitude: Double?
        get() = location?.split(",")?.getOrNull(1)?.toDoubleOrNull()

    /**
     * Longitude is the first comma-separated part, so "72.8,19.0" gives 72.8. A missing or
     * non-numeric part gives null.
     */
    val customerLongitude: Double?
        get() = location?.split(",")?.getOrNull(0)?.toDoubleOrNull()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashCustomer> = object : Parcelable.Creator<CashCustomer> {
            override fun createFromParcel(parcel: Parcel): CashCustomer {
                // Reads must follow the write order in writeToParcel. The asserting reads throw if
                // id, customerDBId or phone arrives as null.
                return CashCustomer(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CashCustomer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel, or the fields shift on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cashId)
        parcel.writeString(id)
        parcel.writeString(customerDBId)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(area)
        parcel.writeString(location)
        parcel.writeDouble(walletBalance)
    }
}
