/*
 * Pairs a display text, empty by default, with a button flag that starts enabled.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery

data class DeliveryDetailDataClass(
    val isButtonEnabled: Boolean = true,
    val text: String = ""
)
