/*
 * Passes a chosen reason string to the onClick callback only when it is one of eight known reason
 * keys, and passes it on unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

/**
 * Implements Function1, so an instance can be passed anywhere a (String) -> Unit handler is
 * expected.
 */
internal class ReasonSelectHandler (private val onClick: (String)->Unit): Function1<String, Unit> {
    @Override
    override fun invoke(value: String) {
        // Unlisted reasons are dropped without a callback.
        when (value) {
            "WillPayByApp" -> {
                onClick("WillPayByApp")
            }

            "HouseLocked" -> {
                onClick("HouseLocked")
            }

            "BillingIssue" -> {
                onClick("BillingIssue")
            }

            "WillPayByPaytm" -> {
                onClick("WillPayByPaytm")
            }

            "Paid" -> {
                onClick("Paid")
            }

            "Other" -> {
                onClick("Other")
            }

            "ComeLater" -> {
                onClick("ComeLater")
            }

            "SendBill" -> {
                onClick("SendBill")
            }
        }
    }
}
