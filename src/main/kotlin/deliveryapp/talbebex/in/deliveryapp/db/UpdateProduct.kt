/*
 * Room entity for updated_product, each row keyed by the pair of product id and delivery_id, so
 * one delivery can hold many products. It is Parcelable by hand: writeToParcel writes the fields
 * in a fixed order, and CREATOR reads them back in that same order into a default-constructed
 * instance. Any added field must therefore be written and read at the same position on both sides.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.ColumnInfo

import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "updated_product", primaryKeys = ["id", "delivery_id"])
class UpdateProduct(
    var id: Int = 0,
    @ColumnInfo(name = "delivery_id")
    var deliveryId: Long = 0,
    var quantity: Float = 0.0f,
    var name: String = "",
    var change_type: String = "",
    var is_frozen : Boolean = false,
    var is_packaging_required : Boolean = false,
    var scan_required : Boolean? = null,
    var barcode : String?  = null,
    var file : String? = "",
    var bundled_products : String? = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateProduct> = object : Parcelable.Creator<UpdateProduct> {
            // name and change_type use !! because writeToParcel always writes them from non-null
            // properties.
            override fun createFromParcel(source: Parcel): UpdateProduct= UpdateProduct().apply {
                id=source.readInt()
                deliveryId=source.readLong()
                quantity=source.readFloat()
                name=source.readString()!!
                change_type=source.readString()!!
                // Booleans travel as ints, so any nonzero value reads as true.
                is_frozen=source.readInt()!=0
                is_packaging_required=source.readInt()!=0
                // Reads the tag first: 0 yields null without a second read, otherwise the next int
                // is the value, so for example 1 then 0 gives false.
                scan_required=if(source.readInt()==0)null else source.readInt()!=0
                barcode=source.readString()
                file = source.readString()
                bundled_products = source.readString()
            }
            override fun newArray(size: Int): Array<UpdateProduct?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int =0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(deliveryId)
        dest.writeFloat(quantity)
        dest.writeString(name)
        dest.writeString(change_type)
        dest.writeInt(if(is_frozen)1 else 0)
        dest.writeInt(if(is_packaging_required)1 else 0)
        // A null scan_required is written as a single 0; otherwise a 1 followed by the value.
        val scanRequired = scan_required
        if(scanRequired==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(scanRequired)1 else 0)
        }
        dest.writeString(barcode)
        dest.writeString(file)
        dest.writeString(bundled_products)
    }

}
