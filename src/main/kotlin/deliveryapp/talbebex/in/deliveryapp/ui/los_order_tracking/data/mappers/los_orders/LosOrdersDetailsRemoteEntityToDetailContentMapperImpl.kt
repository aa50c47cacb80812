/*
 * Converts one order of the LOS reply into domain content. Plain fields are copied directly, while
 * the product list, the container list and the customer go through the three injected mappers.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosOrdersResponseDetailsRemoteEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseDetailsContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Maps one order of the reply to content; customer, containers and products go through their
 * own mappers, and null stays null.
 */
class LosOrdersDetailsRemoteEntityToDetailContentMapperImpl(
    private val losOrdersRemoteCustomerEntityToContentMapper: LosOrdersRemoteCustomerEntityToContentMapperImpl,
    private val losOrdersContainerEntityToContentMapper: LosOrdersContainerEntityToContentMapperImpl,
    private val losOrdersRemoteProductEntityToContentMapper: LosOrdersRemoteProductEntityToContentMapperImpl
) : IBaseMapper<LosOrdersResponseDetailsRemoteEntity, LosOrdersResponseDetailsContent> {
    override fun mapData(data: LosOrdersResponseDetailsRemoteEntity): LosOrdersResponseDetailsContent {
        // ?.map and ?.let keep a missing products list, containers list or customer as null rather
        // than turning it into an empty value. Present lists are mapped element by element in
        // order, so an empty list stays empty. customerLocationList is copied without any mapper.
        return LosOrdersResponseDetailsContent(
            id = data.id,
            date = data.date,
            status = data.status,
            productsList = data.productsList?.map { losOrdersRemoteProductEntityToContentMapper.mapData(it) },
            packageId = data.packageId,
            trackingInfoId = data.trackingInfoId,
            deliveryInstruction = data.deliveryInstruction,
            customerLocationList = data.customerLocationList,
            franchiseId = data.franchiseId,
            containersList = data.containersList?.map { losOrdersContainerEntityToContentMapper.mapData(it) },
            customerDetails = data.customerDetails?.let { losOrdersRemoteCustomerEntityToContentMapper.mapData(it) },
            orderType = data.orderType,
            orderTypeName = data.orderTypeName
        )
    }
}
