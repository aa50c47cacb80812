/*
 * ContainersItem is a Room row for one container line of a delivery, linked by deliveryId, that
 * also travels as a Parcel. writeToParcel and the private constructor keep one field order: id,
 * deliveryId, typeName, count, type, containerType.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcel
import android.os.Parcelable

/**
 * With autoGenerate and the default id 0, Room treats 0 as unset and assigns a new id on insert.
 */
@Entity
data class ContainersItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val deliveryId: Int,
    val typeName: String?,
    val count: Int?,
    val type: Int?,
    val containerType: String?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(deliveryId)
        dest.writeString(typeName)
        dest.run {
            // count and type each get a flag, 0 for null or 1 then the value, which the
            // constructor checks in turn; a null count with type 3 writes 0, 1, 3.
            if (count == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(count)
            }
        }
        dest.run {
            if (type == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(type)
            }
        }
        dest.writeString(containerType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContainersItem> = object : Parcelable.Creator<ContainersItem> {
            override fun createFromParcel(parcel: Parcel): ContainersItem = ContainersItem(parcel)
            override fun newArray(size: Int): Array<ContainersItem?> = arrayOfNulls(size)
        }
    }
}
