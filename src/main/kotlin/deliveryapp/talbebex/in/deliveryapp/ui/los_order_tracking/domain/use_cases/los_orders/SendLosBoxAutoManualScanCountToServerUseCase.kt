/*
 * Forwards an app version string, a list of auto/manual scan count entries and a delivered-order
 * flag straight to the repository and returns its status result as is; nothing is checked,
 * filtered or stored locally here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class SendLosBoxAutoManualScanCountToServerUseCase(
    private val repository: ILosOrderRepository
) {

    /**
     * Every argument is passed to the repository by name, so reordering parameters in either
     * signature cannot silently swap the list with the flag.
     */
    suspend operator fun invoke(
        appVersion: String,
        scanCountDetails: List<LosAutoManualScanCountContent>,
        isDeliveredOrder: Boolean
    ): DataResponseStatus<LosAutoManualScanCountResponseContent> {
        return repository.sendLosOrderAutoManualScanCountToServer(
            appVersion = appVersion,
            scanCountDetails = scanCountDetails,
            isDeliveredOrder = isDeliveredOrder
        )
    }
}
