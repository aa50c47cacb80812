/*
 * Holds one location record whose fields map to JSON keys through Gson annotations, and flattens
 * it into a Parcel so it can pass between Android components. The Parcel constructor must read the
 * seven fields in the same order writeToParcel writes them, and CREATOR builds every instance
 * through that constructor.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LocData(
    @SerializedName("src_loc_data")
    val srcLocData: SrcLocData,
    @SerializedName("dst_loc_data")
    val dstLocData: DstLocData,
    @SerializedName("ls")
    val ls: Ls,
    @SerializedName("device_time")
    val deviceTime: String,
    @SerializedName("distance")
    val distance: Long,
    @SerializedName("is_path_start")
    val isPathStart: Boolean,
    @SerializedName("run")
    val run: Int
) : Parcelable {
    /**
     * Reads back in write order, with each nested object consuming its own slice of the parcel; a
     * null deviceTime fails at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        SrcLocData.CREATOR.createFromParcel(parcel),
        parcelableCreator<DstLocData>().createFromParcel(parcel),
        Ls.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        srcLocData.writeToParcel(dest, flags)
        dstLocData.writeToParcel(dest, flags)
        ls.writeToParcel(dest, flags)
        dest.writeString(deviceTime)
        dest.writeLong(distance)
        // Parcel has no boolean writer used here, so true becomes 1 and false 0, and the
        // constructor turns it back with != 0.
        dest.writeInt(if (isPathStart) 1 else 0)
        dest.writeInt(run)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocData> {
            override fun createFromParcel(parcel: Parcel): LocData {
                return LocData(parcel)
            }

            override fun newArray(size: Int): Array<LocData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
