/*
 * Moves one product line across Android Parcels, writing each field in a fixed order that the
 * Parcel constructor reads back in the same order. The two nullable Booleans are each stored as a
 * presence int followed, only when present, by a value int, so null, false and true stay distinct.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

import android.os.Parcel
import android.os.Parcelable

data class LosProductDetailsBean(
    val id: Int,
    val name: String?,
    val quantity: Long,
    val scanRequired: Boolean? = null,
    val isFnv: Boolean?,
    val barcode: String?,
    val imageUrl: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        // scanRequired
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        // isFnv
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeLong(quantity)
        // scanRequired
        scanRequired.let {
            // Null writes only the single 0, which matches the reader skipping the value int in
            // that case.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        // isFnv
        isFnv.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        parcel.writeString(barcode)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LosProductDetailsBean> {
        override fun createFromParcel(parcel: Parcel): LosProductDetailsBean {
            return LosProductDetailsBean(parcel)
        }

        override fun newArray(size: Int): Array<LosProductDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
