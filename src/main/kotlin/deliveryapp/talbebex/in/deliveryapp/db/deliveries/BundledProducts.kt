/*
 * A Room row keyed by the pair (id, productId), so one product id can appear once under each
 * bundle. The class is also Parcelable, so it can be passed between screens.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * A product sold inside a bundle product (productId). writeToParcel writes the fields in the
 * order createFromParcel reads them.
 */
@Entity(tableName = "bundled_products", primaryKeys = ["id", "productId"])
data class BundledProducts(
    val id: Int,
    val productId: Int,
    val is_frozen: Boolean?,
    val isFnv: Boolean?,
    val name: String?,
    val scan_required: Boolean?,
    val sku: String?,
    val barcode: String?,
    val is_packaging_required: Boolean?,
    val fifo_day_diff: Int?,
    val file: String?,
    val quantity: Int?,
    val packable: Boolean?,
    val is_mandatory_scan: Boolean
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(productId)
        // writeValue puts a type tag before each nullable Boolean or Int, so null comes back as
        // null. For example, fifo_day_diff null writes only a null tag, while 7 writes an Int tag
        // and then 7. readValue returns the value boxed, and the reader casts it back.
        parcel.writeValue(is_frozen)
        parcel.writeValue(isFnv)
        parcel.writeString(name)
        parcel.writeValue(scan_required)
        parcel.writeString(sku)
        parcel.writeString(barcode)
        parcel.writeValue(is_packaging_required)
        parcel.writeValue(fifo_day_diff)
        parcel.writeString(file)
        parcel.writeValue(quantity)
        parcel.writeValue(packable)
        // is_mandatory_scan cannot be null, so it takes one plain int. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (is_mandatory_scan) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<BundledProducts> {
        override fun createFromParcel(parcel: Parcel): BundledProducts {
            // The same loader is passed to every readValue call below.
            val loader = BundledProducts::class.java.classLoader
            return BundledProducts(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean?,
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<BundledProducts?> = arrayOfNulls(size)
    }
}
