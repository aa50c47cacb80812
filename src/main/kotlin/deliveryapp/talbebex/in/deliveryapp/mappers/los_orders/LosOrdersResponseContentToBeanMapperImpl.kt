/*
 * Builds a LosOrderResponseBean from locally stored order content by handing each part to the
 * injected mapper for that part. Order and customer details map one to one. Product and container
 * lists map element by element and keep their order. The bag total is derived here, and the
 * scanned QR list always starts empty.
 */
package deliveryapp.talbebex.`in`.deliveryapp.mappers.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.IBaseMapper

class LosOrdersResponseContentToBeanMapperImpl(
    private val losOrderDetailsContentToBeanMapperImpl: LosOrderDetailsContentToBeanMapperImpl,
    private val losOrdersDetailsLocalCustomerEntityToContentMapperImpl: LosCustomerContentToBeanMapperImpl,
    private val losOrdersLocalProductsDetailsEntityToContentMapper: LosProductContentToBeanMapperImpl,
    private val losOrderDetailsLocalContainerEntityToContentMapperImpl: LosContainerContentToBeanMapperImpl
) : IBaseMapper<LosOrdersResponseLocalContent, LosOrderResponseBean> {


    override fun mapData(data: LosOrdersResponseLocalContent): LosOrderResponseBean {

        val orderDetails = losOrderDetailsContentToBeanMapperImpl.mapData(data.orderDetails)

        val customerDetails =
            losOrdersDetailsLocalCustomerEntityToContentMapperImpl.mapData(data.customerDetails)

        // Each product goes through the product mapper. An empty list gives an empty list.
        val productsDetailsList = data.productsDetailsList.map {
            losOrdersLocalProductsDetailsEntityToContentMapper.mapData(it)
        }

        val containerDetailsList = data.containerDetailsList.map {
            losOrderDetailsLocalContainerEntityToContentMapperImpl.mapData(it)
        }

        // Sums the count of every container. For example, containers with counts 2 and 3 give
        // totalBagsCount 5, and no containers give 0.
        var totalCount = 0
        data.containerDetailsList.forEach {
            totalCount = totalCount.plus(it.count)
        }

        // Scanned codes are not carried over from the content. Each bean built here starts with a
        // fresh, empty list.
        return LosOrderResponseBean(
            orderDetails = orderDetails,
            customerDetails = customerDetails,
            productsDetailsList = productsDetailsList,
            containerDetailsList = containerDetailsList,
            totalBagsCount = totalCount,
            scannedQrCodesList = ArrayList()
        )

    }
}
