/*
 * Defines a Room table of delivery orders, keyed by order id, that can also be passed between
 * Android components as a Parcelable. Only the eleven constructor fields from orderId through
 * package_id go through a Parcel, and they are written and read in the same order. Every other
 * property comes back at its default value after unparcelling.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexes the id column, which is also the primary key of each row.
 */
@Entity(
        indices = [
            Index("id"),
        ])
/**
 * The later constructor parameters have default values, so the Parcel constructor can pass only
 * the first eleven arguments.
 */
data class Instant(
    @PrimaryKey @ColumnInfo(name = "id")
        val orderId: Long = 0,
        @ColumnInfo(name = "tracking_info_id")
        val trackingInfoId: Int?,
        @ColumnInfo(name = "status")
        var status: Int?,
        @ColumnInfo(name = "franchise_id")
        val franchiseId: Int?,
        @ColumnInfo(name = "date")
        val date: String?,
        @ColumnInfo(name = "customer_location_lat")
        val customerLocationLat: Double?,
        @ColumnInfo(name = "customer_location_lon")
        val customerLocationLon: Double?,
        @ColumnInfo(name = "delivery_instruction")
        val deliveryInstruction: String?,
        @ColumnInfo(name = "order_type")
        var orderType: Int?,
        @ColumnInfo(name = "needOTP")
        var needOTP: String?,
        @ColumnInfo(name = "package_id")
        val package_id: Int?,
        @ColumnInfo(name = "isActive")
        var isDeleted: Boolean = false,
        @ColumnInfo(name = "updated_at")
        var updatedAt: Long = 0L,
        @ColumnInfo(name = "cod_amount")
        var whatsAppCodAmount: Double? = null, // Whatsapp order amount
        @ColumnInfo(name = "orderSeq")
        var orderSequence: Int = 0,
        @ColumnInfo(name = "clubOrderId")
        var clubOrderId: Long? = null, // Order ID of a group
): Parcelable {

    var isAutoScanned: Boolean = false
    var isMarked: Boolean = false // Client is not available to receive delivery
    var firstAttemptTime: Long? = null // Time of order marked first attempt
    @Ignore
    var firstAttemptLocation: LocationData? = null // location when order was marked first attempt
    var isSync: Boolean = false

    var scannedCount: Int = 0
    var areAllProductsScanned: Boolean = false
    var scanStatus = false
    var isForceSale: Boolean? = null
    /**
     * Also ignored by Room, so a loaded Instant has a null container list until code sets it.
     */
    @Ignore
    var containerDetailList : List<BoxCount>? = null

    // Columns the InstantDao queries read and write that no other field holds
    @ColumnInfo(name = "is_order_delivered") var isOrderDelivered: Boolean = false
    @ColumnInfo(name = "isCanceled") var isCanceled: Boolean = false
    @ColumnInfo(name = "picking_status") var pickingStatus: Int = 0
    @ColumnInfo(name = "created_at") var createdAt: Long? = null
    @ColumnInfo(name = "take_order_at") var takeOrderAt: Long? = null
    @ColumnInfo(name = "marked_collected_at") var markedCollectedAt: Long? = null

    /**
     * Reads values in exactly the order writeToParcel writes them. Moving a field on one side only
     * shifts every later field. A null written by writeValue reads back as null, so `as? Int`
     * keeps it; for example, a null status comes back null rather than 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    /**
     * writeValue tags each nullable number with its type, so null can be told apart from zero.
     * orderId uses writeLong because it is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeValue(trackingInfoId)
        parcel.writeValue(status)
        parcel.writeValue(franchiseId)
        parcel.writeString(date)
        parcel.writeValue(customerLocationLat)
        parcel.writeValue(customerLocationLon)
        parcel.writeString(deliveryInstruction)
        parcel.writeValue(orderType)
        parcel.writeString(needOTP)
        parcel.writeValue(package_id)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Instant objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Instant> {
        override fun createFromParcel(parcel: Parcel): Instant {
            return Instant(parcel)
        }

        override fun newArray(size: Int): Array<Instant?> {
            return arrayOfNulls(size)
        }
    }
}
