/*
 * Carries a box number and its scanned flag across Android parcels; the constructor must read the
 * fields in the same order writeToParcel writes them, number first and flag second.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable

data class BoxCount(
    var boxNumber: Int,

    var isScanned: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(boxNumber)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the Parcel constructor
        // treats any nonzero int as true.
        parcel.writeInt(if (isScanned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoxCount> {
        @Suppress("DEPRECATION")
        override fun newArray(size: Int): Array<BoxCount?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): BoxCount {

            return BoxCount(source)
        }
    }
}
