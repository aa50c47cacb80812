/*
 * Gson-mapped payload describing one order's delivery outcome: when and where it happened, who
 * delivered or remarked, per-product quantities, and the manual-scan, force-sale, wrong-attempt
 * and OTP details. Every field is mutable and has a default, so an instance can be built empty and
 * filled in step by step before serialization.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import com.google.gson.annotations.SerializedName

/**
 * location starts as a new LocationData and saleDetails as an empty list, so callers can set or
 * append without null checks; hasRemarks defaults to false, and every other field defaults to
 * null.
 */
class SubmitOrderModel(
    @SerializedName("date")
    var date: String? = null,

    @SerializedName("order_id")
    var orderId: Long? = null,

    @SerializedName("delivery_time")
    var deliveryTime: String? = null,

    @SerializedName("location")
    var location: LocationData? = LocationData(),

    @SerializedName("undo_time")
    var undoTime: String? = null,

    @SerializedName("delivered")
    var delivered: Boolean? = null,

    @SerializedName("delivery_boy")
    var deliveryBoy: Int? = null,

    @SerializedName("has_remarks")
    var hasRemarks: Boolean? = false,

    @SerializedName("remarks")
    var remarks: String? = null,

    @SerializedName("remark_by")
    var remarkBy: Int? = null,

    @SerializedName("issue_id")
    var issueId: Int? = null,

    @SerializedName("sale_details")
    var saleDetails: ArrayList<SaleDetails> = arrayListOf(),

    @SerializedName("manual_scan")
    var manualScan: Boolean? = null,

    @SerializedName("force_sale")
    var forceSale: Boolean? = null,

    @SerializedName("first_wrong_attempt_location")
    var firstWrongAttemptLocation: LocationData? = null,

    @SerializedName("first_wrong_attempt_time")
    var firstWrongAttemptTime: Long? = null,

    @SerializedName("entered_otp")
    var enteredOtp: String? = null
)
