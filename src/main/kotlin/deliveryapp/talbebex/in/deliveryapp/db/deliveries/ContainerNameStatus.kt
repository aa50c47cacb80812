/*
 * Records one container's QR code, type and number together with its scan state, and makes it
 * Parcelable so Android can pass it between components. writeToParcel writes seven values in a
 * fixed order, and the private Parcel constructor reads them back in that same order. Any field
 * that is added, removed or reordered must change in both places.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcel
import android.os.Parcelable

class ContainerNameStatus(
    val qrCode: String,
    val type: String,
    val number: String,
    var isScanned: Boolean,
    var autoScan: Boolean = false,
    var scannedQrCode: String = "",
    var count: Int = 0
) : Parcelable {

    /**
     * Booleans come back as true for any nonzero int. A string read as null fails the !! check and
     * throws instead of building a half-filled object.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString()!!,
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.qrCode)
        parcel.writeString(this.type)
        parcel.writeString(this.number)
        // Booleans are stored as 1 or 0 because this class writes them with writeInt.
        parcel.writeInt(if (this.isScanned) 1 else 0)
        parcel.writeInt(if (this.autoScan) 1 else 0)
        parcel.writeString(this.scannedQrCode)
        parcel.writeInt(this.count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerNameStatus> =
            object : Parcelable.Creator<ContainerNameStatus> {
                override fun createFromParcel(source: Parcel): ContainerNameStatus {
                    return ContainerNameStatus(source)
                }

                override fun newArray(size: Int): Array<ContainerNameStatus?> = arrayOfNulls(size)
            }
    }
}
