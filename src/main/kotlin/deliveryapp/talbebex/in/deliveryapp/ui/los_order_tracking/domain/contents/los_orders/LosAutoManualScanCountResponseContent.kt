/*
 * Holds an error flag with a detail string, and compares by reference rather than by value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

class LosAutoManualScanCountResponseContent(
    val isError: Boolean,
    val details: String
)
