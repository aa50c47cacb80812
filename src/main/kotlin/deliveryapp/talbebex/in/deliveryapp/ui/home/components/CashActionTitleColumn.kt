/*
 * Renders the cash-action title and an optional subtitle from HomeVM in a top-start aligned
 * column. Each value is compared against fixed English labels, and a match is swapped for the
 * matching localized string resource. Any unmatched value is displayed verbatim, so new labels
 * still appear, just untranslated. The subtitle row is added only when its value has
 * non-whitespace text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal class CashActionTitleColumn(private val viewModel: HomeVM) {
    // Known action labels are shown as localized strings; any other label is shown as it is.
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Comparisons are exact and case-sensitive. For example, "cash" in lowercase matches
            // no branch and is shown raw by the final else.
            if (viewModel.cashActionTitle.value == "Cheque") {
                TitleText(stringResource(id = R.string.cheque))
            } else if (viewModel.cashActionTitle.value == "Card") {
                TitleText(stringResource(id = R.string.card))
            } else if (viewModel.cashActionTitle.value == "Cash") {
                TitleText(stringResource(id = R.string.cash))
            } else if (viewModel.cashActionTitle.value == "Pay with Paytm barcode") {
                TitleText(stringResource(id = R.string.pay_with_paytm_barcode))
            } else if (viewModel.cashActionTitle.value == "UPI/QR Code" || viewModel.cashActionTitle.value == "Upi/QR Code") {
                TitleText(stringResource(id = R.string.upi_qr))
            } else if (viewModel.cashActionTitle.value == "Paid") {
                TitleText(stringResource(id = R.string.paid))
            } else if (viewModel.cashActionTitle.value == "Other") {
                TitleText(stringResource(id = R.string.other))
            } else if (viewModel.cashActionTitle.value == "Billing Issue") {
                TitleText(stringResource(id = R.string.billing_issue))
            } else if (viewModel.cashActionTitle.value == "Don't have money change") {
                TitleText(stringResource(id = R.string.don_t_have_money_change))
            } else if (viewModel.cashActionTitle.value == "Quality Issue") {
                TitleText(stringResource(id = R.string.quality_issue))
            } else if (viewModel.cashActionTitle.value == "Delivery Boy") {
                TitleText(stringResource(id = R.string.delivery_boy))
            } else if (viewModel.cashActionTitle.value == "Call to Customer") {
                TitleText(stringResource(id = R.string.call_to_customer))
            } else {
                // This fallback also catches an empty title, which is passed on as it is.
                TitleText(viewModel.cashActionTitle.value)
            }

            // A blank or whitespace-only subtitle skips the whole block, leaving the column with
            // the title alone.
            if (viewModel.cashActionSubTitle.value.isNotBlank()) {
                if (viewModel.cashActionSubTitle.value == "Done") {
                    SubTitleText(stringResource(id = R.string.done))
                } else if (viewModel.cashActionSubTitle.value == "Done with remark" || viewModel.cashActionSubTitle.value == "DoneWithRemark") {
                    SubTitleText(stringResource(id = R.string.done_with_remark))
                } else if (viewModel.cashActionSubTitle.value == "Not Collected") {
                    SubTitleText(stringResource(id = R.string.not_collected))
                } else {
                    SubTitleText(viewModel.cashActionSubTitle.value)
                }
            }
        }
    }
}
