/*
 * Value record of one order's details; only date may be omitted when constructing it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosOrdersDetailsLocalContent(
    val id: Long,
    val trackingInfoId: Int?,
    val date : String? =null,
    val orderType : Int?,
    val orderTypeName : String?,
    var status : Int,
    val franchiseId : Int?,
    val deliveryInstruction: String?,
    val packageId : Int?,
    val isCancelled : Boolean,
    val isReassigned : Boolean,
)
