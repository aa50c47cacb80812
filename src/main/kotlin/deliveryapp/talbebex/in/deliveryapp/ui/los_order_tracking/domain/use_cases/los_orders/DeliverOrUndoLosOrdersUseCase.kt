/*
 * Sends a deliver-or-undo request to the repository and, only when that call succeeds, records a
 * matching local status for that one order. The repository's response is returned as is, so a
 * failure skips the local status update.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderRequestContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class DeliverOrUndoLosOrdersUseCase(private val repository: ILosOrderRepository) {

    suspend operator fun invoke(
        orderRequestContent: LosDeliverOrderRequestContent
    ): DataResponseStatus<LosDeliverOrderResponseContent> {
        val response = repository.deliverOrUndoOrder(orderRequestContent)
        if (response is DataResponseStatus.Success) {
            // Local status code: 7 = delivered with remarks, 8 = delivered, 6 = delivery undone
            val updatedStatus = if (orderRequestContent.delivered && orderRequestContent.hasRemarks == true) {
                7
            } else if (orderRequestContent.delivered) {
                8
            } else {
                6
            }
            // The single order id goes in a one-element list, and the result of this call is not
            // used.
            repository.changeStatusOfOrderList(
                listOf(orderRequestContent.orderId),
                updatedStatus
            )
        }

        return response

    }
}
