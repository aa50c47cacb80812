/*
 * Forwards a remark-payment mode to the callback only when it matches one of five accepted
 * strings, passing the same string on. Its set differs from PaymentModeSelectHandler's: plain
 * "Cash", "Cheque" and "UPI_QR" are ignored here, and their remark variants are accepted instead.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

/**
 * As a Function1<String, Unit>, an instance can be passed wherever a (String) -> Unit callback is
 * expected.
 */
internal class RemarkModeSelectHandler (private val onClick: (String)->Unit): Function1<String, Unit> {
    @Override
    override fun invoke(value: String) {
        when (value) {
            "PayWithPaytmBarcode" -> {
                onClick("PayWithPaytmBarcode")
            }

            "Card" -> {
                onClick("Card")
            }

            "ChequeWithRemark" -> {
                onClick("ChequeWithRemark")
            }

            "UPI_QR_WITH_REMARK" -> {
                onClick("UPI_QR_WITH_REMARK")
            }

            "CashWithRemark" -> {
                onClick("CashWithRemark")
            }
        }
    }
}
