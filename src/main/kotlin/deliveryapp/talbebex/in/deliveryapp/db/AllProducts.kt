/*
 * Defines a product row that Room stores through the AppTypeConverters class, and that can also be
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, because a Parcel holds only an unlabeled stream of values.
 * Each nullable field is written as a 0/1 presence flag, followed by its value only when the flag
 * is 1. The CREATOR companion is how Android rebuilds instances from that stream.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.TypeConverters

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import android.os.Parcel
import android.os.Parcelable

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts

@TypeConverters(AppTypeConverters::class)
@Entity
data class AllProducts(
    @PrimaryKey @ColumnInfo(name = "product_id")
    val id: Int,
    val name: String,
    val sku: String,
    val isFnv: Boolean,
    var isFrozen: Boolean,
    var isPackagingRequired: Boolean,
    var barcode: String,
    var scanRequired: Boolean,
    var bundledProducts: String,
    var fifoDayDiff: Int,
    val file: String,
    val onBoardingFrom: String,
    val onBoardingTo: String,
    val packable: Boolean?,
    val bundle: List<BundledProducts>? = null,
    val categoryId: Int? = null,
    val isMandatoryScan: Boolean?
) : Parcelable {
    /**
     * Reads back exactly what writeToParcel wrote, in the same order, so adding or moving a field
     * needs the same change in both places. For example, packable = false was written as 1, 0: the
     * first int is nonzero, so the next int 0 is read and becomes false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        // Size-prefixed list of items written directly, without per-item markers
        bundle = if (parcel.readInt() == 0) null else List(parcel.readInt()) { BundledProducts.CREATOR.createFromParcel(parcel) },
        categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
        isMandatoryScan = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    /**
     * Booleans are written as ints 1/0, and the non-null strings are written directly, which is
     * why the reader can use !! on them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeInt(if (isFnv) 1 else 0)
        parcel.writeInt(if (isFrozen) 1 else 0)
        parcel.writeInt(if (isPackagingRequired) 1 else 0)
        parcel.writeString(barcode)
        parcel.writeInt(if (scanRequired) 1 else 0)
        parcel.writeString(bundledProducts)
        parcel.writeInt(fifoDayDiff)
        parcel.writeString(file)
        parcel.writeString(onBoardingFrom)
        parcel.writeString(onBoardingTo)
        // Uses a presence flag so that null and false can be told apart: null writes a single 0,
        // while true writes 1, 1.
        if (packable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (packable) 1 else 0)
        }
        // A list of two items is written as 1, 2, and then each item's own parcel data in order;
        // the reader uses that size to call BundledProducts.CREATOR the same number of times.
        if (bundle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundle.size)
            bundle?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The presence flag matters here because the value 0 is itself a valid categoryId.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        if (isMandatoryScan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMandatoryScan) 1 else 0)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
    return 0
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel AllProducts.
     */
    companion object CREATOR : Parcelable.Creator<AllProducts> {
        override fun createFromParcel(parcel: Parcel): AllProducts {
            return AllProducts(parcel)
        }

        /**
         * Only allocates a typed array of nulls; the framework fills in its slots.
         */
        override fun newArray(size: Int): Array<AllProducts?> {
            return arrayOfNulls(size)
        }
    }
}
