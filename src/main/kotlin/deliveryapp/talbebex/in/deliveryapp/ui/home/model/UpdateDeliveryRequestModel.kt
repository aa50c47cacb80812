/*
 * Holds one delivery update as mutable properties that Gson writes as JSON under their
 * @SerializedName keys. A caller sets only the properties that apply to the change. Several
 * properties start with non-null defaults, so they are written unless a caller sets them to null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.db.UpdateProduct

/**
 * Gson request body for a delivery update. With default settings, null fields are left out, so
 * only values that were set are sent.
 */
class UpdateDeliveryRequestModel {
    @Expose(serialize = true, deserialize = true)
    @SerializedName("location")
    var location: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("hold")
    var hold: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("is_fnv")
    var isFnv: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("stop")
    var stop: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("undo")
    var undo: Boolean? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("delivered")
    var delivered: Boolean? = null

    @SerializedName("delivery_time")
    @Expose(serialize = true, deserialize = true)
    var deliveryTime: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("non_delivery_reason")
    var nonDeliveryReason: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("remarks")
    var remarks: String? = null

    @SerializedName("nd_reason_id")
    var ndReasonId: String? = null

    @SerializedName("title_id")
    var titleId: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("reason_from")
    var reason_from: Int? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("hold_start_date")
    var holdStartDate: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("hold_end_date")
    var holdEndDate: String? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("stop_start_date")
    var stopStartDate: String? = null

    /**
     * A null list is left out, while an empty list is written as [].
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("products")
    var products: List<UpdateProduct>? = null

    @SerializedName("issue_id")
    var issueId: Int? = null

    @Expose(serialize = true, deserialize = true)
    @SerializedName("quantity_changed")
    var quantityChanged: Boolean? = null

    /**
     * Defaults to false, not null, so it is written even when never set, unlike
     * deliveryOTPVerified.
     */
    @SerializedName("otp_verified")
    var otpVerified: Boolean? = false

    @SerializedName("is_otp_verified")
    var deliveryOTPVerified: Boolean? = null

    /**
     * Non-nullable, so "force_mark" is written on every request, as false unless set.
     */
    @SerializedName("force_mark")
    var forceMark: Boolean = false

    /**
     * Starts as false rather than null, so it is sent unless a caller clears it to null.
     */
    @SerializedName("is_geofenced_delivery")
    var isGeofencedDelivery: Boolean? = false

    @SerializedName("analysis_parameters")
    var analysisParameters: String = ""

    var is_decrypt: Boolean = false

    var run: Int = 1
}
