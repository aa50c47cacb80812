/*
 * No-op click callback, shared as a single object instance.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

internal object AutoScanItemEmptyAction : () -> Unit {
    override fun invoke() { }
}
