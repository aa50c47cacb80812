/*
 * Holds one order's delivery details, including a mutable status and forced-sale tracking fields,
 * and converts them to and from an Android Parcel. writeToParcel and the private constructor must
 * agree field by field on order and encoding. Nullable Int, Long and nested values are written as
 * an int flag (0 for null, 1 for present) followed by the value only when present. Booleans travel
 * as ints, and the nested LocationDetailsBean is written inline and read back through its own
 * creator.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LosOrderDetailsBean (
        val id: Long,
        val trackingInfoId: Int?,
        val date: String? = null,
        val orderType: Int?,
        val orderTypeName: String?,
        var status: Int,
        val franchiseId: Int?,
        val deliveryInstruction: String?,
        val packageId: Int?,
        val isCancelled: Boolean,
        val isReassigned: Boolean,
        var isForcedSale: Boolean,
        var firstForceAttemptTime: Long? = null,
        var firstForceAttemptLocationDetails: LocationDetailsBean? = null) : Parcelable{

    /**
     * Decodes in write order. Each Boolean is read as readInt() != 0, so any nonzero int counts as
     * true. For example, if trackingInfoId was null, the stream holds id, then flag 0, then date,
     * so the read after the flag is the date string.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            (parcel.readInt() == 0).not(),
            (parcel.readInt() == 0).not(),
            (parcel.readInt() == 0).not(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcelableCreator<LocationDetailsBean>().createFromParcel(parcel))




    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeLong(id)
        if (trackingInfoId == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(trackingInfoId)
        }
        out.writeString(date)
        if (orderType == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(orderType)
        }
        out.writeString(orderTypeName)
        // Status is non-nullable, so it is written with no flag and read back with a single
        // readInt.
        out.writeInt(status)
        if (franchiseId == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(franchiseId)
        }
        out.writeString(deliveryInstruction)
        if (packageId == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(packageId)
        }
        // Writes 1 for true and 0 for false, matching the constructor's nonzero-is-true decoding.
        out.writeInt(if (isCancelled) 1 else 0)
        out.writeInt(if (isReassigned) 1 else 0)
        out.writeInt(if (isForcedSale) 1 else 0)
        if (firstForceAttemptTime == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            // The property is a var, so Kotlin cannot smart-cast it after the null check, and !!
            // is used to get the non-null value.
            out.writeLong(firstForceAttemptTime!!)
        }
        if (firstForceAttemptLocationDetails == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            // The nested bean writes itself inline after its flag. The constructor reads it back
            // through LocationDetailsBean's creator, so both sides must handle the same bytes.
            firstForceAttemptLocationDetails!!.writeToParcel(out, flags)
        }

    }

    companion object
    {
        // @JvmField makes CREATOR a static field, which the Android framework looks up
        // reflectively when unparcelling this class.
        @JvmField
        val CREATOR: Parcelable.Creator<LosOrderDetailsBean> = object : Parcelable.Creator<LosOrderDetailsBean>
        {
            override fun createFromParcel(parcel: Parcel) = LosOrderDetailsBean(parcel)

            // Returns an all-null array of the given size for the framework to fill.
            override fun newArray(size: Int): Array<LosOrderDetailsBean?> = arrayOfNulls(size)
        }
    }
}
