/*
 * Pairs an order id with its automatic and manual scan counts.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

data class LosAutoManualScanCountContent(
    val orderId: Long,
    val autoScanCount: Int,
    val manualScanCount: Int
)
