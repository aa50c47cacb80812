package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

internal class InstantPaymentMonthSelectionHandler(
    private val viewModel: InstantPaymentVM,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Any other key is ignored; isCurrentSelected is set before the matching fetch starts.
        if (it == "current_month") {
            viewModel.isCurrentSelected = true
            viewModel.getCurrentMonthPayment()
        } else if (it == "last_month") {
            viewModel.isCurrentSelected = false
            viewModel.getLastMonthPayment()
        }
    }
}
