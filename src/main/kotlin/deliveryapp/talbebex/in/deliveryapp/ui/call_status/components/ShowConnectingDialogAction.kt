/*
 * A no-op callback; calling it has no effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components

val showConnectingDialogAction: () -> Unit = {}
