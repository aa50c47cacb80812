package deliveryapp.talbebex.`4`.`in`.deliveryapp.db

import android.os.Parcel
import android.os.Parcelable

class UpdateDelivery() : Parcelable {

    var id: Long = 0
    var custId: String = ""
    var custName: String = ""
    var delivered: Int = 0
    var qtyChanged: Int = 0
    var msg: String = ""
    var issueId: Int? = null
    var titleId: String? = null
    var remarks: String = ""
    var notDeliveredReason: String = ""
    var orderType: String = ""
    var actionTaken: String = ""
    var timeStamp: String = ""
    var timeSlot: String = "Morning"
    var timeSlotId: Int = 0
    var stop: Int = 0
    var stopDate: String = ""
    var hold: Int = 0
    var flagStatus: Int = 0
    var holdStartDate: String = ""
    var holdEndDate: String = ""
    var fnv: Boolean = false
    var notDeliveredBy: Int = 0
    var undo: Int = 0
    var latitude: String = ""
    var longitude: String = ""
    var accuracy: Int = 0
    var distSync: Boolean = false
    /**
     * These nullable flags start non-null; only deliveryOTPVerified starts as null.
     */
    var otpVerified: Boolean? = false
    var geofencedDelivery: Boolean? = true
    var run: Int = 1
    var flagLocationStatus: Int = 1
    var ndReasonId: String? = null
    var analysisParameters: String = ""
    var deliveryOTPVerified: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the fields are not carried over.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateDelivery> {
            override fun createFromParcel(parcel: Parcel): UpdateDelivery {
                // The marker is read so the parcel position moves past what writeToParcel wrote.
                // The returned object always holds only the defaults, such as timeSlot "Morning"
                // and run 1.
                parcel.readInt()
                return UpdateDelivery()
            }

            override fun newArray(size: Int): Array<UpdateDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }

}
