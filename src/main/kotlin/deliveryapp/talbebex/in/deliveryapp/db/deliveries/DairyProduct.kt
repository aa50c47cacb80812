/*
 * Describes one product line on a delivery: its ordered and scanned quantities, auto and manual
 * scan counts, FIFO and shelf-life settings, optional containers and collected QR codes. The class
 * is Parcelable, and writeToParcel and the private Parcel constructor mirror each other field by
 * field. Adding, removing or reordering a field therefore means changing both.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcel
import android.os.Parcelable

class DairyProduct(
    val id: Int,
    val name: String,
    var skuid: String,
    val qty: Int,
    var scannedQty: Int,
    var autoScan: Int,
    var manualScan: Int,
    val barCode: String,
    var isScanned: Boolean,
    var type: Int,
    var isFifoEnabled: Boolean,
    var shelfLife: Int,
    var containerList: MutableList<Container>? = null,
    var file: String?,
    var forceScanCount: Int = 0,
    var qrCodes: MutableList<String> = mutableListOf(),
    var isMandatoryScan: Boolean
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readInt() != 0,
        source.readInt(),
        source.readInt() != 0,
        source.readInt(),
        if (source.readInt() == 0) null
        else ArrayList<Container>().apply {
            // Reads the size written after the presence flag, then rebuilds each Container through
            // its CREATOR.
            repeat(source.readInt()) { add(Container.CREATOR.createFromParcel(source)) }
        },
        source.readString(),
        source.readInt(),
        source.createStringArrayList()!!,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(skuid)
        writeInt(qty)
        writeInt(scannedQty)
        writeInt(autoScan)
        writeInt(manualScan)
        writeString(barCode)
        writeInt((if (isScanned) 1 else 0))
        writeInt(type)
        writeInt((if (isFifoEnabled) 1 else 0))
        writeInt(shelfLife)
        // A null list is written as 0. Otherwise the code writes 1, the size and each Container,
        // so two containers give 1, 2 and then both Containers' fields. Because of the flag, an
        // empty list reads back as empty rather than null.
        if (containerList == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(containerList!!.size)
            containerList?.forEach { it.writeToParcel(this, flags) }
        }
        writeString(file)
        writeInt(forceScanCount)
        // Read back with createStringArrayList, so the restored qrCodes is an ArrayList.
        writeStringList(qrCodes)
        writeInt((if (isMandatoryScan) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DairyProduct> = object : Parcelable.Creator<DairyProduct> {
            override fun createFromParcel(source: Parcel): DairyProduct = DairyProduct(source)
            override fun newArray(size: Int): Array<DairyProduct?> = arrayOfNulls(size)
        }
    }
}
