/*
 * Holds one customer's details for an order and converts them to and from an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 * Each nullable Double is preceded by an int flag: 0 for null, 1 for a value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

import android.os.Parcel
import android.os.Parcelable

data class LosCustomerDetailsBean (
        val id: Long,
        val losOrderId: Long,
        val customerId: String? = null,
        val name: String? = null,
        val mobileNumber: String? = null,
        val address: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null) : Parcelable{

    /**
     * Reads must match writeToParcel exactly: for example, a null latitude was written as flag 0
     * alone, so no double is read and the next read is longitude's flag.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble())




    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeLong(id)
        out.writeLong(losOrderId)
        out.writeString(customerId)
        out.writeString(name)
        out.writeString(mobileNumber)
        out.writeString(address)
        // Without the flag, the reader could not tell null from a value, because a Parcel holds no
        // type markers.
        if (latitude == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeDouble(latitude)
        }

        if (longitude == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeDouble(longitude)
        }


    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which is how the Android Parcelable
        // framework finds it.
        @JvmField
        val CREATOR: Parcelable.Creator<LosCustomerDetailsBean> = object : Parcelable.Creator<LosCustomerDetailsBean>
        {
            override fun createFromParcel(parcel: Parcel) = LosCustomerDetailsBean(parcel)


            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<LosCustomerDetailsBean?> = arrayOfNulls(size)
        }
    }
}
