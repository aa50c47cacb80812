/*
 * Wraps an ArrayList of DairyProduct so it can be passed where a Parcelable is required. The list
 * overrides only forward to ArrayList. Writing and reading exchange a single int, so a parcel
 * round trip yields a new empty ProductList whatever the original held.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcel
import android.os.Parcelable

class ProductList : ArrayList<DairyProduct>(), Parcelable{
    override fun contains(element: DairyProduct): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: DairyProduct): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DairyProduct): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: DairyProduct): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DairyProduct {
        return super.removeAt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the list contents are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)

    }
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<ProductList> = Creator()

    }
    class Creator: Parcelable.Creator<ProductList>{
        override fun createFromParcel(parcel: Parcel): ProductList {
            // Consumes the marker int so the parcel position ends where writeToParcel left it.
            parcel.readInt()
            return ProductList()
        }

        override fun newArray(size: Int): Array<ProductList?> {
            return arrayOfNulls(size)
        }

    }



}
