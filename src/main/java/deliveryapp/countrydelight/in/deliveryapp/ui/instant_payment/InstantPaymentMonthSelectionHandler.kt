package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

private class InstantPaymentMonthSelectionHandler(
    private val viewModel: InstantPaymentVM,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Any other key is ignored; currentSelected is set before the matching fetch starts.
        if (it == "current_month") {
            viewModel.currentSelected = true
            viewModel.getCurrentMonthPayment()
        } else if (it == "last_month") {
            viewModel.currentSelected = false
            viewModel.getLastMontPayment()
        }
    }
}
