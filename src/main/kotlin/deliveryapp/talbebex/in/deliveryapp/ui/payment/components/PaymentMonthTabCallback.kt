/*
 * Handles the month tab: "current_month" sets currentSelected and loads that month; "last_month"
 * clears it and loads last month; other keys do nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM

internal class PaymentMonthTabCallback(private val viewModel: PaymentVM) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it == "current_month") {
            viewModel.currentSelected = true
            viewModel.getCurrentMonthPayment()
        } else if (it == "last_month") {
            viewModel.currentSelected = false
            viewModel.getLastMonthPayment()

        }
    }
}
