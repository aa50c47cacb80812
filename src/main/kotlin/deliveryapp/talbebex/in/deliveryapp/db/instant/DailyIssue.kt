/*
 * Parcels one category with its name and its CategoryData list. Each entry's parcel output is
 * nested directly after a size prefix, and createFromParcel rebuilds the entries through
 * CategoryData.CREATOR in the order they were written.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DailyIssue (
    @SerializedName("category")val category : Int,
    @SerializedName("category_name")val categoryName : String,
    @SerializedName("category_data") val categoryData : List<CategoryData>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category)
        parcel.writeString(categoryName)
        // The size prefix lets the reader loop exactly that many times; an empty list writes just
        // 0 and reads back as an empty list.
        parcel.writeInt(categoryData.size)
        categoryData.forEach {
            it.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyIssue> {
        @Suppress("DEPRECATION")
        override fun newArray(size: Int): Array<DailyIssue?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): DailyIssue {

            val category = source.readInt()
            val categoryName = source.readString()
            val size = source.readInt()
            val listFestivalData  = mutableListOf<CategoryData>()
            for (i in 0 until size){
                listFestivalData.add(CategoryData.CREATOR.createFromParcel(source))
            }

            // categoryName is written from a non-null String, so the read asserts that it is
            // present.
            return DailyIssue(category,categoryName!!, categoryData =  listFestivalData)
        }
    }
}
