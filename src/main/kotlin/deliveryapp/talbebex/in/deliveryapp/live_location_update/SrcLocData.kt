/*
 * Holds an object id, object type and nested location, mapped to JSON keys through Gson and passed
 * between Android components as a Parcelable, so writeToParcel and CREATOR must agree on field
 * order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SrcLocData(
    @SerializedName("object_id") val objectId: Int,
    @SerializedName("object_type") val objectType: Int,
    @SerializedName("location") val location: Location
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SrcLocData> =
            object : Parcelable.Creator<SrcLocData> {
                // Reads in exactly the order writeToParcel writes (objectId, objectType, then the
                // location's own fields); reordering either side misaligns every value read back.
                override fun createFromParcel(parcel: Parcel) = SrcLocData(
                    parcel.readInt(),
                    parcel.readInt(),
                    Location.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int): Array<SrcLocData?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(objectId)
        parcel.writeInt(objectType)
        location.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0
}
