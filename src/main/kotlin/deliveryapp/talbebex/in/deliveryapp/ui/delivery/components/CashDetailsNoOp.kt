/*
 * Defines a no-argument callback that does nothing when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

val CashDetailsNoOp: () -> Unit = {}
