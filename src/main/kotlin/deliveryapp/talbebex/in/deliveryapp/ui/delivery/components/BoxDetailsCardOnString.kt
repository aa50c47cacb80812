/*
 * Defines a callback that takes a string and does nothing with it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

val BoxDetailsCardOnString: (String) -> Unit = {}
