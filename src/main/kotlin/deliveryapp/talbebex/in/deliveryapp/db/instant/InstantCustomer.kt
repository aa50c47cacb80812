/*
 * Stores the customer attached to one delivery order as a Room row, and lets that row be passed
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the seven fields in the same order and with the same types. The googleDistance field goes
 * through readValue/writeValue so that a null distance survives the round trip.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
        tableName = "instant_customer",
        indices = [
            Index(
                "customerId"
            ),
        ]
)
/**
 * id defaults to 0, so Room generates a new key on insert. instant_id is the column that
 * InstantModel's relation matches against the order's id.
 */
data class InstantCustomer(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,
        val instant_id: Long = 0,
        val customerId: String?,
        val name: String?,
        val phone: String?,
        val googleDistance: Double?,
        val address: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(instant_id)
        parcel.writeString(customerId)
        parcel.writeString(name)
        parcel.writeString(phone)
        // writeValue stores a type tag with the value, so a null Double reads back as null through
        // the as? cast.
        parcel.writeValue(googleDistance)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstantCustomer> {
        override fun createFromParcel(parcel: Parcel): InstantCustomer {
            return InstantCustomer(parcel)
        }

        override fun newArray(size: Int): Array<InstantCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
