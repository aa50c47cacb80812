/*
 * Holds one product change (id, delivery id, quantity, name, change type, flags and an optional
 * barcode) and makes it Parcelable so it can travel in an Android Bundle or Intent. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order. Adding, removing or reordering a field needs a matching edit in both places, or every
 * later field is read from the wrong bytes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model

import android.os.Parcel
import android.os.Parcelable

class UpdateProduct(var id: Int = 0,
                    var deliveryId:Long = 0,
                    var quantity: Float = 0F,
                    var name:  String = "",
                    var change_type:  String = "",
                    var is_frozen: Boolean = false,
                    var is_packaging_required: Boolean = false,
                    var scan_required: Boolean? = null,
                    var barcode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(deliveryId)
        parcel.writeFloat(quantity)
        parcel.writeString(name)
        parcel.writeString(change_type)
        // Booleans are stored as ints, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (is_frozen) 1 else 0)
        parcel.writeInt(if (is_packaging_required) 1 else 0)
        // A null flag is written as a single 0; otherwise a 1 marker followed by the value
        val scanRequired = scan_required
        if (scanRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (scanRequired) 1 else 0)
        }
        parcel.writeString(barcode)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UpdateProduct> {
        /**
         * The reads must mirror writeToParcel exactly; name and change_type are asserted non-null
         * because they are always written from non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateProduct(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )


        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<UpdateProduct>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateProduct> = Creator()
    }
}
