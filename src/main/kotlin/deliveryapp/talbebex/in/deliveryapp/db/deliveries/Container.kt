/*
 * Container carries one box's containers between Android components as a Parcel. writeToParcel
 * lays its fields out in a fixed order, and the private constructor, reached through CREATOR,
 * reads them back in that same order, so the two must change together.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import android.os.Parcel
import android.os.Parcelable

class Container(
    val boxId: String,
    val containersDetail: String,
    val containersNameStatusList: List<ContainerNameStatus>,
    val containerType: String,
    val type: Int,
    val count: Int?
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        ArrayList<ContainerNameStatus>().apply {
            // The list is written as its size followed by each element, so the int read here says
            // how many ContainerNameStatus records follow.
            repeat(source.readInt()) { add(ContainerNameStatus.CREATOR.createFromParcel(source)) }
        },
        source.readString()!!,
        source.readInt(),
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(boxId)
        writeString(containersDetail)
        writeInt(containersNameStatusList.size)
        containersNameStatusList.forEach { it.writeToParcel(this, flags) }
        writeString(containerType)
        writeInt(type)
        // The nullable count is flagged: a lone 0 means null, while 1 is followed by the value, so
        // count 5 writes 1 then 5.
        if (count == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Container> = object : Parcelable.Creator<Container> {
            override fun createFromParcel(source: Parcel): Container = Container(source)
            override fun newArray(size: Int): Array<Container?> = arrayOfNulls(size)
        }
    }
}
