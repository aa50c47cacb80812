/*
 * Read-only joined view of one order. Room embeds the instant columns, then attaches the customer
 * and containers whose instant_id equals the order id, and the packed products whose instantId
 * does. The whole graph is Parcelable, so one object carries the complete order between
 * components. writeToParcel and the parcel constructor must keep the same four-step order.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

/**
 * customer is a single object while the other relations are lists. Any of them can be null or
 * empty when no child row matches.
 */
data class InstantModel(
        @Embedded val instant: Instant?,
        @Relation(parentColumn = "id", entityColumn = "instant_id")
        val customer: InstantCustomer?,
        @Relation(parentColumn = "id", entityColumn = "instantId")
        val instantPackedProducts: List<InstantPackedProducts>?,
        @Relation(parentColumn = "id", entityColumn = "instant_id")
        var instantContainer: List<InstantContainer>?
): Parcelable {
    /**
     * Passing InstantPackedProducts and InstantContainer hands over their companion objects, which
     * are named CREATOR and build each list element.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Instant::class.java.classLoader),
        parcel.readParcelable(InstantCustomer::class.java.classLoader),
        parcel.createTypedArrayList(InstantPackedProducts),
        parcel.createTypedArrayList(InstantContainer)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(instant, flags)
        parcel.writeParcelable(customer, flags)
        parcel.writeTypedList(instantPackedProducts)
        parcel.writeTypedList(instantContainer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstantModel> {
        override fun createFromParcel(parcel: Parcel): InstantModel {
            return InstantModel(parcel)
        }

        override fun newArray(size: Int): Array<InstantModel?> {
            return arrayOfNulls(size)
        }
    }

}
