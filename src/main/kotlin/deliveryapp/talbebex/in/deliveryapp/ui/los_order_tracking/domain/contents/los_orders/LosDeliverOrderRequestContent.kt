/*
 * Carries one order's delivery report: the order, time, outcome, deliverer, location and product
 * lines.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.location_details.LocationDetailsContent

/**
 * forceSale is nullable but has no default, so callers must pass it even as null; other optional
 * fields default to null, hasRemarks to false, and only the two first-wrong-attempt fields can
 * change after construction.
 */
data class LosDeliverOrderRequestContent(
    val orderId: Long,
    val deliveryTime: String,
    val delivered: Boolean,
    val deliveryBoyId: Int,
    val forceSale: Boolean?,
    val isManualScanned: Boolean? = null,
    val date: String? = null,
    val locationDetails: LocationDetailsContent,
    val saleDetailsList: List<LosOrderProductLocalContent>,
    val undoTime: String? = null,
    val hasRemarks: Boolean? = false,
    val remarks: String? = null,
    val remarkBy: Int? = null,
    val issueId: Int? = null,
    var firstWrongAttemptTime: Long? = null,
    var firstWrongAttemptLocation: LocationDetailsContent? = null,
)
