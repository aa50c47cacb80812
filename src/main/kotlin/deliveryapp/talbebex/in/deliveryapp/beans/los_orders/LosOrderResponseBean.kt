/*
 * Carries one order response (order, customer, product and container details, a bag count and QR
 * code strings) across Android Parcels. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so both sides
 * must change together. Nested beans are written inline with no null marker.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LosOrderResponseBean(
    var orderDetails: LosOrderDetailsBean,
    val customerDetails: LosCustomerDetailsBean,
    val productsDetailsList: List<LosProductDetailsBean>,
    val containerDetailsList: List<LosContainerDetailsBean>,
    val totalBagsCount: Int,
    val scannedQrCodesList: ArrayList<String>,
) : Parcelable {
    /**
     * Reads mirror writeToParcel step for step; for example, with two products it reads the int 2,
     * then calls the product creator twice before reading the container count.
     */
    constructor(parcel: Parcel) : this(
        LosOrderDetailsBean.CREATOR.createFromParcel(parcel),
        LosCustomerDetailsBean.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { LosProductDetailsBean.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { parcelableCreator<LosContainerDetailsBean>().createFromParcel(parcel) },
        parcel.readInt(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orderDetails.writeToParcel(parcel, flags)
        customerDetails.writeToParcel(parcel, flags)
        // Lists are written as a size followed by the bare items
        parcel.writeInt(productsDetailsList.size)
        for (bean in productsDetailsList) {
            bean.writeToParcel(parcel, flags)
        }
        parcel.writeInt(containerDetailsList.size)
        for (bean in containerDetailsList) {
            bean.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalBagsCount)
        parcel.writeStringList(scannedQrCodesList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android parcel framework looks for the CREATOR name; newArray returns a typed array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<LosOrderResponseBean> {
        override fun createFromParcel(parcel: Parcel): LosOrderResponseBean {
            return LosOrderResponseBean(parcel)
        }

        override fun newArray(size: Int): Array<LosOrderResponseBean?> {
            return arrayOfNulls(size)
        }
    }
}
