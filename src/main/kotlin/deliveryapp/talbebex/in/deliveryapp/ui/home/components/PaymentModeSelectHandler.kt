/*
 * Forwards a selected payment mode to the callback only when it is one of five accepted strings.
 * Any other value is dropped without a call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

internal class PaymentModeSelectHandler (private val onClick: (String)->Unit): Function1<String, Unit> {
    @Override
    override fun invoke(value: String) {
        // Each branch passes on the string it matched, so "Cash" in gives "Cash" out. Because
        // there is no else branch, unmatched values do nothing.
        when (value) {
            "UPI_QR" -> {
                onClick("UPI_QR")
            }

            "PayWithPaytmBarcode" -> {
                onClick("PayWithPaytmBarcode")
            }

            "Card" -> {
                onClick("Card")
            }

            "Cash" -> {
                onClick("Cash")
            }

            "Cheque" -> {
                onClick("Cheque")
            }
        }
    }
}
