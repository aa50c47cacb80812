/*
 * A product record passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must read and write the fields in the same order. Nullable Boolean fields are
 * written as a presence flag followed by a value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import android.os.Parcel
import android.os.Parcelable

class AllProductModel(
    val id: Int,
    val name: String,
    var skuid: String,
    var quantity: Float = 0f,
    var is_fnv: Boolean = false,
    var isQtyAdjustable: Boolean? = null,
    var barcode: String? = null,
    var scan_required: Boolean? = false,
    var bundledProducts: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(skuid)
        parcel.writeFloat(quantity)
        parcel.writeInt(if (is_fnv) 1 else 0)
        // For example, null writes a single 0, while true writes 1 then 1. The reader consumes the
        // flag before deciding whether to read a second int.
        isQtyAdjustable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(barcode)
        scan_required?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(bundledProducts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllProductModel> {
        override fun createFromParcel(parcel: Parcel): AllProductModel {
            return AllProductModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AllProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
