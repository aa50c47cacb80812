package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersResponseLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

/**
 * Builds one local order (details, customer, products, containers) from the Room read model,
 * each part through its own mapper. A row without its order or customer gives null.
 */
class LosOrdersResponseLocalEntityToContentMapperImpl(
    private val losOrderDetailsLocalEntityToContentMapper: LosOrderDetailsLocalEntityToContentMapperImpl,
    private val losOrdersLocalCustomerEntityToContentMapper: LosOrdersLocalCustomerEntityToContentMapperImpl,
    private val losOrdersLocalProductsDetailsEntityToContentMapper: LosOrdersLocalProductsDetailsEntityToContentMapperImpl,
    private val losOrdersLocalContainerEntityToContentMapper: LosOrdersLocalContainerEntityToContentMapperImpl
) : IBaseMapper<LosOrdersResponseLocalEntity, LosOrdersResponseLocalContent?> {
    override fun mapData(data: LosOrdersResponseLocalEntity): LosOrdersResponseLocalContent? {
        val orderDetails = data.orderDetails ?: return null
        val customerDetails = data.customerDetails ?: return null
        return LosOrdersResponseLocalContent(
            orderDetails = losOrderDetailsLocalEntityToContentMapper.mapData(orderDetails),
            customerDetails = losOrdersLocalCustomerEntityToContentMapper.mapData(customerDetails),
            productsDetailsList = data.productList.orEmpty().map {
                losOrdersLocalProductsDetailsEntityToContentMapper.mapData(it)
            },
            containerDetailsList = data.containerDetailsList.orEmpty().map {
                losOrdersLocalContainerEntityToContentMapper.mapData(it)
            }
        )
    }
}
