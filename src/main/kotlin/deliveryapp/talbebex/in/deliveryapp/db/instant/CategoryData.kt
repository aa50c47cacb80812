/*
 * Parcels a side number, an optional side name and a list of SideData entries. writeToParcel emits
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so
 * any change to one must be mirrored in the other.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CategoryData (
    @SerializedName("side")
    val side : Int,
    @SerializedName("side_name")
    val sideName : String? = null,
    @SerializedName("side_data")
    var sideData : List<SideData>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(side)
        parcel.writeString(sideName)
        // The list length goes before the entries so the reader knows how many SideData records to
        // pull; two entries, for example, write 2 and then each entry's own fields inline, with no
        // header per item.
        parcel.writeInt(sideData.size)
        sideData.forEach {
            it.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryData> {
        @Suppress("DEPRECATION")
        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): CategoryData {

            val side = source.readInt()
            val sideName = source.readString()
            val size = source.readInt()
            val listFestivalData  = mutableListOf<SideData>()
            for (i in 0 until size){
                listFestivalData.add(parcelableCreator<SideData>().createFromParcel(source))
            }

            return CategoryData(side,sideName, sideData = listFestivalData)
        }
    }

}
