/*
 * Picks a batch of orders through the repository and, only when that call reports success, sets
 * the same order IDs to status code 6 in the repository; the pick result is returned unchanged
 * either way.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosPickOrderResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class PickLosOrdersUseCase(
    private val repository: ILosOrderRepository
) {
    suspend operator fun invoke(orderIds: List<Long>): DataResponseStatus<LosPickOrderResponseContent> {
        val apiResponse = repository.pickOrders(orderIds)
        // A Failure skips the status change, so the stored order states stay as they were.
        if (apiResponse is DataResponseStatus.Success)
            repository.changeStatusOfOrderList(
                orderList = orderIds,
                orderStatus = 6
            )
        return apiResponse
    }
}
