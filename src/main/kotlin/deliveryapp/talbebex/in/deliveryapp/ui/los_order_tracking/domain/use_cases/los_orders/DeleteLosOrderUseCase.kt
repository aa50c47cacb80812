/*
 * Wraps the repository's order deletion as a suspend use case, passing the order id straight
 * through and returning the repository's result unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class DeleteLosOrderUseCase(private val repository: ILosOrderRepository) {
    /**
     * Callers invoke the instance directly, e.g. deleteLosOrder(42L); the id is not checked here.
     */
    suspend operator fun invoke(orderId: Long): DataResponseStatus<Int> {
        return repository.deleteOrder(orderId)
    }
}
