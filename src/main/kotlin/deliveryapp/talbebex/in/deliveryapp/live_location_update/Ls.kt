/*
 * Carries a type string and a list of coordinate lists through a Parcel by writing each inner
 * list's size before its values, so the Parcel constructor can rebuild the nesting in the same
 * order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.os.Parcel
import android.os.Parcelable

data class Ls(
    val type: String,
    val coordinates: List<List<Double>>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<List<Double>>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ArrayList<Double>().apply {
                    // The range bound is read once, so this consumes one inner size and then that
                    // many doubles.
                    for (j in 0 until parcel.readInt()) {
                        add(parcel.readDouble())
                    }
                })
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(coordinates.size)
        coordinates.forEach {
            // For [[1.0, 2.0], [3.0]] the parcel holds the type, 2, 2, 1.0, 2.0, 1, 3.0.
            dest.writeInt(it.size)
            it.forEach {
                dest.writeDouble(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ls> {
            override fun createFromParcel(parcel: Parcel): Ls {
                return Ls(parcel)
            }

            override fun newArray(size: Int): Array<Ls?> {
                return arrayOfNulls(size)
            }
        }
    }
}
