/*
 * Stores box counts per type for one Instant row, one row for each pair of instant_id and type. It
 * can travel in a Parcel field by field, in declaration order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * With the composite key, a second row with the same instant_id and type clashes with the first.
 * The instant_id index serves lookups of all types for one order.
 */
@Entity(
    primaryKeys = ["instant_id", "type"],
    indices = [
        Index("instant_id"),
    ]
)
data class InstantContainer(
    @ColumnInfo(name = "instant_id")
    val instant_id: Long,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "type_name")
    val type_name: String?,
    @ColumnInfo(name = "count")
    val count: Int?): Parcelable {

    /**
     * The non-null casts to Long and Int match writeToParcel, which writes both key values from
     * non-null fields. count uses `as?`, so a written null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long,
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(instant_id)
        parcel.writeValue(type)
        parcel.writeString(type_name)
        parcel.writeValue(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstantContainer> {
        override fun createFromParcel(parcel: Parcel): InstantContainer {
            return InstantContainer(parcel)
        }

        override fun newArray(size: Int): Array<InstantContainer?> {
            return arrayOfNulls(size)
        }
    }

}
