/*
 * Room entity for the update_delivery table, with one mutable row per delivery keyed by
 * delivery_id. Each row holds the delivery outcome, hold and stop state, captured location, sync
 * flags and order details. Properties annotated with ColumnInfo map to snake_case columns, and the
 * rest use their own names as column names. Parcelable support pairs writeToParcel with the
 * companion CREATOR, which must read exactly what that method writes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "update_delivery")
class UpdateDelivery() : Parcelable {

    @PrimaryKey @ColumnInfo(name = "delivery_id")
    var id: Long = 0
    @ColumnInfo(name = "customer_number")
    var custId: String = ""
    @ColumnInfo(name = "customer_name")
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
    @ColumnInfo(name = "del_location_accuracy")
    var accuracy: Int = 0
    @ColumnInfo(name = "distribution_sync")
    var distSync: Boolean = false
    /**
     * Nullable yet defaulted: new rows store false here and true for geofencedDelivery, while a
     * caller may still set null.
     */
    var otpVerified: Boolean? = false
    var geofencedDelivery: Boolean? = true
    var run: Int = 1
    @ColumnInfo(name = "delivery_location_flag")
    var flagLocationStatus: Int = 1
    var ndReasonId: String? = null
    var analysisParameters: String = ""
    var deliveryOTPVerified: Boolean? = null
    // Sync state and order details that the update_delivery queries read
    @ColumnInfo(name = "delivery_sync") var deliverySync: Boolean = true
    @ColumnInfo(name = "loc_update_sync") var locUpdateSync: Boolean = true
    @ColumnInfo(name = "is_update_confirmed") var isUpdateConfirmed: Boolean = false
    @ColumnInfo(name = "subscription_order_id") var subscriptionOrderId: String? = null
    @ColumnInfo(name = "total_amount") var totalAmount: Double? = null
    @ColumnInfo(name = "vendor_id") var vendorId: String? = null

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
                // Consumes the marker int so the parcel position stays aligned, and the returned
                // object keeps every constructor default.
                parcel.readInt()
                return UpdateDelivery()
            }

            override fun newArray(size: Int): Array<UpdateDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }

}
