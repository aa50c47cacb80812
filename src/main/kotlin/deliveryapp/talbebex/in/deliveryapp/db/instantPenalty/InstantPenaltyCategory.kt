/*
 * Room entity for one penalty line item that can also be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order, because a
 * Parcel stores values by position with no names. Nullable numbers are written as a 0/1 int flag
 * followed by the value. Strings rely on writeString and readString to carry null themselves.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InstantPenaltyCategory(
        @PrimaryKey(autoGenerate = true) val id: Int = 0,
        val penaltyId: Long,
        val date: String?,
        val timeSlot: String?,
        val type: String?,
        val description: String?,
        val penaltyDate: String?,
        val amount: Double?,
        val status: String?,

        val activeAt: String?,
        var customerId: Long?,
        @ColumnInfo(name = "name")
        val name: String?,
        val address: String?,
        val requestId: Int

) : Parcelable {

    /**
     * Writes all fourteen constructor fields in declaration order. Adding or reordering a field
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(penaltyId)
        parcel.writeString(date)
        parcel.writeString(timeSlot)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(penaltyDate)
        // A null amount writes only the flag 0. Otherwise the flag 1 is written and then the
        // double, so 12.5 becomes 1 then 12.5.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(status)
        parcel.writeString(activeAt)
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // customerId is a var, so Kotlin cannot smart-cast it after the null check and !! is
            // needed here.
            parcel.writeLong(customerId!!)
        }
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(requestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstantPenaltyCategory> = object : Parcelable.Creator<InstantPenaltyCategory> {
            override fun createFromParcel(parcel: Parcel): InstantPenaltyCategory {
                // Reads in exactly the write order, and each flag int decides whether the next
                // slot is read as a number or null is used. A mismatch would shift every later
                // field.
                return InstantPenaltyCategory(parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }, parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }, parcel.readString(), parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<InstantPenaltyCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
