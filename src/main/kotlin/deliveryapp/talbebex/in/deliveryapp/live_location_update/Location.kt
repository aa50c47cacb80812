/*
 * Carries a type string and a flat list of coordinate doubles through a Parcel, where CREATOR
 * rebuilds the object by reading values back in exactly the order writeToParcel wrote them.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val type: String,
    val coordinates: List<Double>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The count goes first so the reader knows how many doubles follow; for [12.5, 7.25] the
        // parcel holds the type, then 2, 12.5, 7.25.
        dest.writeInt(coordinates.size)
        coordinates.forEach {
            dest.writeDouble(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                val type = parcel.readString()!!
                val size = parcel.readInt()
                val coordinates = ArrayList<Double>(size)
                repeat(size) {
                    coordinates.add(parcel.readDouble())
                }
                return Location(type, coordinates)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}
