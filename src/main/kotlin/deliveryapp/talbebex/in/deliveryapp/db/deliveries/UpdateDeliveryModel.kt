/*
 * Room read model that joins one UpdateDelivery row with its UpdateProduct rows on delivery_id,
 * and exposes the delivery's columns as pass-through properties. Every getter reads from the
 * embedded updateDelivery object and every setter writes straight into it, so this wrapper holds
 * no state of its own beyond the two constructor fields. Changes made through a property are
 * therefore visible to anyone holding the same UpdateDelivery instance. The one derived value is
 * isFnvOrFrozen, which is computed from the order type string on each read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.room.Embedded
import androidx.room.Relation
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateProduct

/**
 * Room fills updateDelivery from the query row's own columns, and fills productList with every
 * UpdateProduct whose delivery_id equals the parent's delivery_id; a delivery with no products
 * gets an empty list.
 */
class UpdateDeliveryModel(
    @Embedded
    var updateDelivery: UpdateDelivery,
    @Relation(parentColumn = "delivery_id", entityColumn = "delivery_id")
    var productList: List<UpdateProduct>
    ) {

    var id: Long
        get() = updateDelivery.id
        set(id) {
            updateDelivery.id = id
        }

    var custId: String
        get() = updateDelivery.custId
        set(custId) {
            updateDelivery.custId = custId
        }

    var custName: String
        get() = updateDelivery.custName
        set(custName) {
            updateDelivery.custName = custName
        }

    var flagStatus: Int
        get() = updateDelivery.flagStatus
        set(flagStatus) {
            updateDelivery.flagStatus = flagStatus
        }

    var flagLocationStatus: Int
        get() = updateDelivery.flagLocationStatus
        set(flagLocationStatus) {
            updateDelivery.flagLocationStatus = flagLocationStatus
        }

    /**
     * The exposed name is notDeliveryBy, but it reads and writes the entity field notDeliveredBy.
     */
    var notDeliveryBy: Int
        get() = updateDelivery.notDeliveredBy
        set(notDeliveredBy) {
            updateDelivery.notDeliveredBy = notDeliveredBy
        }

    var delivered: Int
        get() = updateDelivery.delivered
        set(delivered) {
            updateDelivery.delivered = delivered
        }

    var qtyChanged: Int
        get() = updateDelivery.qtyChanged
        set(qtyChanged) {
            updateDelivery.qtyChanged = qtyChanged
        }

    var hold: Int
        get() = updateDelivery.hold
        set(hold) {
            updateDelivery.hold = hold
        }

    var stop: Int
        get() = updateDelivery.stop
        set(stop) {
            updateDelivery.stop = stop
        }

    var undo: Int
        get() = updateDelivery.undo
        set(undo) {
            updateDelivery.undo = undo
        }

    /**
     * JvmName keeps the Java getter as getIsFnvOrFrozen; the check is a case-sensitive substring
     * match, so "Fnv, Frozen" and "Frozen" give true, while "Dairy" or "fnv" give false.
     */
    @get:JvmName("getIsFnvOrFrozen")
    val isFnvOrFrozen: Boolean
        get() = updateDelivery.orderType.contains("Fnv") ||
                updateDelivery.orderType.contains("Frozen")

    var holdStartDate: String
        get() = updateDelivery.holdStartDate
        set(holdStartDate) {
            updateDelivery.holdStartDate = holdStartDate
        }

    var holdEndDate: String
        get() = updateDelivery.holdEndDate
        set(holdEndDate) {
            updateDelivery.holdEndDate = holdEndDate
        }

    /**
     * The exposed name is stopStartDate, but it maps onto the entity's single stopDate field.
     */
    var stopStartDate: String
        get() = updateDelivery.stopDate
        set(stopDate) {
            updateDelivery.stopDate = stopDate
        }

    var remarks: String
        get() = updateDelivery.remarks
        set(remarks) {
            updateDelivery.remarks = remarks
        }

    /**
     * The getter can return null, but the matching setter below takes a non-null Boolean, so this
     * wrapper can set the flag but never clear it back to null.
     */
    val otpVerified: Boolean?
        get() = updateDelivery.otpVerified

    fun setOtpVerified(otpVerified: Boolean) {
        updateDelivery.otpVerified = otpVerified
    }

    /**
     * Unlike otpVerified, this setter accepts null, so the flag can be reset through the wrapper.
     */
    var deliveryOtpVerified: Boolean?
        get() = updateDelivery.deliveryOTPVerified
        set(verified) {
            updateDelivery.deliveryOTPVerified = verified
        }

    /**
     * This has the same read-nullable, write-non-null split as otpVerified.
     */
    val ifGeofencedDelivery: Boolean?
        get() = updateDelivery.geofencedDelivery

    fun setIfGeofencedDelivery(isGeofencedDelivery: Boolean) {
        updateDelivery.geofencedDelivery = isGeofencedDelivery
    }

    var msg: String
        get() = updateDelivery.msg
        set(msg) {
            updateDelivery.msg = msg
        }

    /**
     * The property is exposed as updateTimeStamp, but it is backed by the entity field timeStamp.
     */
    var updateTimeStamp: String
        get() = updateDelivery.timeStamp
        set(timeStamp) {
            updateDelivery.timeStamp = timeStamp
        }

    var notDeliveredReason: String
        get() = updateDelivery.notDeliveredReason
        set(notDeliveredReason) {
            updateDelivery.notDeliveredReason = notDeliveredReason
        }

    var longitude: String
        get() = updateDelivery.longitude
        set(longitude) {
            updateDelivery.longitude = longitude
        }

    var latitude: String
        get() = updateDelivery.latitude
        set(latitude) {
            updateDelivery.latitude = latitude
        }

    var accuracy: Int
        get() = updateDelivery.accuracy
        set(accuracy) {
            updateDelivery.accuracy = accuracy
        }

    var issueId: Int?
        get() = updateDelivery.issueId
        set(issueId) {
            updateDelivery.issueId = issueId
        }

    var titleId: String?
        get() = updateDelivery.titleId
        set(titleId) {
            updateDelivery.titleId = titleId
        }

    var ndReasonId: String?
        get() = updateDelivery.ndReasonId
        set(ndReasonId) {
            updateDelivery.ndReasonId = ndReasonId
        }

    var actionTaken: String
        get() = updateDelivery.actionTaken
        set(actionTaken) {
            updateDelivery.actionTaken = actionTaken
        }

    var run: Int
        get() = updateDelivery.run
        set(run) {
            updateDelivery.run = run
        }

    var analysisParameters: String
        get() = updateDelivery.analysisParameters
        set(parameters) {
            updateDelivery.analysisParameters = parameters
        }

    /**
     * This is write-only here; callers read timeSlotId, timeSlot and orderType directly from
     * updateDelivery.
     */
    fun setTimeSlotId(timeSlotId: Int) {
        updateDelivery.timeSlotId = timeSlotId
    }

    fun setTimeSlot(timeSlot: String) {
        updateDelivery.timeSlot = timeSlot
    }

    /**
     * Changing orderType changes what isFnvOrFrozen returns on its next read.
     */
    fun setOrderType(orderType: String) {
        updateDelivery.orderType = orderType
    }
}
