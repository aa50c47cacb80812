/*
 * Defines the Gson-mapped request body that reports an order as delivered: the order, the delivery
 * time and status, the delivery person, the location and the sold line items, plus optional undo,
 * remark, issue and first wrong-attempt details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.location_details.LocationDetailsEntity

data class LosDeliverOrderRequestEntity(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("delivery_time")
    val deliveryTime: String,
    @SerializedName("delivered")
    val delivered: Boolean,
    @SerializedName("delivery_boy")
    val deliveryBoyId: Int,
    @SerializedName("manual_scan")
    val isManualScanned: Boolean?,
    @SerializedName("force_sale")
    val forceSale: Boolean?,
    @SerializedName("date")
    val date: String?=null,
    @SerializedName("location")
    val locationDetails: LocationDetailsEntity,
    @SerializedName("sale_details")
    val saleDetailsList: List<LosDeliverOrderProductEntity>,
    @SerializedName("undo_time")
    val undoTime: String? = null,
    @SerializedName("has_remarks")
    val hasRemarks:Boolean? =false,
    @SerializedName("remarks")
    val remarks:String?=null,
    @SerializedName("remark_by")
    val remarkBy:Int?=null,
    @SerializedName("issue_id")
    val issueId: Int? = null,
    @SerializedName("first_wrong_attempt_time")
    var firstWrongAttemptTime: Long? = null,
    @SerializedName("first_wrong_attempt_location")
    var firstWrongAttemptLocation: LocationDetailsEntity? = null
)
