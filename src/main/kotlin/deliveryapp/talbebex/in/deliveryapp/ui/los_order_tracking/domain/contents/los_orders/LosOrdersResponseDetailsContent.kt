/*
 * Holds one order's details with every field nullable and defaulting to null, so an instance can
 * be built from any subset of fields.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

/**
 * As a data class, equality, hashCode and copy cover all thirteen properties, including the nested
 * lists.
 */
data class LosOrdersResponseDetailsContent(
    val id: Long? = null,
    val date: String? = null,
    val status: Int? = null,
    val productsList: List<LosProductDetailsRemoteContent>? = null,
    val packageId: Int? = null,
    val trackingInfoId: Int? = null,
    val deliveryInstruction: String? = null,
    val customerLocationList: List<Double>? = null,
    val franchiseId: Int? = null,
    val containersList: List<LosContainerContent>? = null,
    val customerDetails: LosOrderCustomerContent? = null,
    val orderType: Int?=null,
    val orderTypeName:String?= null
)
