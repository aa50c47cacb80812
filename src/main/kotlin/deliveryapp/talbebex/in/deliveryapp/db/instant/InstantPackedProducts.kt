/*
 * Room entity for one product packed into an order, with a Parcelable form. The composite key (id,
 * instantId) lets the same product id appear under several orders. The foreign key to instant
 * cascades deletes, so replacing or deleting an order removes its product rows, which must then be
 * inserted again.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * If an order's id changes, SET_DEFAULT resets instantId in its product rows to the column's
 * default rather than following the new id.
 */
@Entity(
        tableName = "instant_packed_products",
        primaryKeys = ["id", "instantId"],
        foreignKeys = [
            ForeignKey(
                    entity = Instant::class,
                    parentColumns = ["id"],
                    childColumns = ["instantId"],
                    onDelete = ForeignKey.CASCADE,
                    onUpdate = ForeignKey.SET_DEFAULT
            )
        ],
        indices = [Index(value = ["instantId"])]
)
/**
 * file is the only text field that cannot be null. It defaults to an empty string.
 */
data class InstantPackedProducts(
        val id: Int = 0,
        val instantId: Long = 0,
        val name: String?,
        val isFnv: Boolean?,
        val barcode: String?,
        val scanRequired: Boolean?,
        val quantity: Double?,
        val file: String = ""
) : Parcelable {
    /**
     * Nullable Booleans and Doubles are read with readValue to keep null distinct from false or 0.
     * A null file string becomes "" to fit the non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(instantId)
        parcel.writeString(name)
        parcel.writeValue(isFnv)
        parcel.writeString(barcode)
        parcel.writeValue(scanRequired)
        parcel.writeValue(quantity)
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstantPackedProducts> {
        override fun createFromParcel(parcel: Parcel): InstantPackedProducts {
            return InstantPackedProducts(parcel)
        }

        override fun newArray(size: Int): Array<InstantPackedProducts?> {
            return arrayOfNulls(size)
        }
    }
}
