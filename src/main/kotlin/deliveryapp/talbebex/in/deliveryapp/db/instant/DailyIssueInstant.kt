/*
 * Parcels a top-level response made of an optional error flag and an optional list of DailyIssue.
 * Each nullable field gets a presence int, so a null list and an empty list come back apart after
 * a round trip. The nested lists reuse the child types' writeToParcel and CREATOR in matching
 * order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DailyIssueInstant(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: List<DailyIssue>? = null


) : Parcelable {

    override fun describeContents()  = 0

    // Each nullable field is written as a presence flag followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        error?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        }?: writeInt(0)

        data?.let {
            writeInt(1)
            // After the presence flag come the list size and then each DailyIssue inline; a
            // two-item list writes 1, 2 and then both items, while a null list writes just 0.
            writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: writeInt(0)
    }


    companion object CREATOR : Parcelable.Creator<DailyIssueInstant> {
        @Suppress("DEPRECATION")
        override fun newArray(size: Int): Array<DailyIssueInstant?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): DailyIssueInstant = with(parcel) {

            var error: Boolean? = null
            if (readInt() != 0) {
                error = readInt() != 0
            }

            var data: List<DailyIssue>? = null

            if (readInt() != 0) {
                data = mutableListOf<DailyIssue>().apply {
                    // The until range evaluates readInt once, before the loop starts, so the count
                    // is consumed before the first DailyIssue is read.
                    for (i in 0 until readInt()) {
                        this.add(
                            DailyIssue.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }

            DailyIssueInstant(
                error, data
            )
        }
    }

}
