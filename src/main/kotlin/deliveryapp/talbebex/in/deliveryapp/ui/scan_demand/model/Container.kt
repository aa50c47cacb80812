/*
 * Carries one container group of the scan-demand screen (title, subheading, name statuses, type
 * and current and maximum counts) between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import android.os.Parcel
import android.os.Parcelable
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerNameStatus

data class Container(
    val title: String,
    val subHeading: String,
    val containersNameStatusList: List<ContainerNameStatus>,
    val containerType: String,
    var currentCount: Int,
    val maxCount: Int
) : Parcelable {
    // Parcelable constructor
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<ContainerNameStatus>().apply {
            // The count written first says how many ContainerNameStatus records follow, so this
            // loop must mirror the write loop.
            val size = parcel.readInt()
            for (i in 0 until size) {
                val containerNameStatus = ContainerNameStatus.CREATOR.createFromParcel(parcel)
                add(containerNameStatus)
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subHeading)
        // The length goes before the items; two statuses, for example, write 2 and then both
        // records.
        parcel.writeInt(containersNameStatusList.size)
        for (containerNameStatus in containersNameStatusList) {
            containerNameStatus.writeToParcel(parcel, flags)
        }
        // Fields after the list are read back by position, so this order must match the
        // constructor.
        parcel.writeString(containerType)
        parcel.writeInt(currentCount)
        parcel.writeInt(maxCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Container> {
        override fun createFromParcel(parcel: Parcel): Container {
            return Container(parcel)
        }

        override fun newArray(size: Int): Array<Container?> {
            return arrayOfNulls(size)
        }
    }
}
