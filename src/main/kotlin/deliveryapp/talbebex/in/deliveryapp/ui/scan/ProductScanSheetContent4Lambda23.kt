/*
 * A no-op callback: invoking it has no effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

internal object ProductScanSheetContent4Lambda23 : () -> Unit {
    override fun invoke() {
    }
}
