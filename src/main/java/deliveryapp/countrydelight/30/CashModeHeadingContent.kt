package deliveryapp.countrydelight.`30`

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import deliveryapp.countrydelight.`in`.deliveryapp.R
import deliveryapp.countrydelight.`18`.HeadingText
import deliveryapp.countrydelight.`33`.HomeVM

internal class CashModeHeadingContent(private val viewModel: HomeVM) {

    @Composable
    operator fun invoke() {
        // Three known titles are swapped for localized strings. Any other title is shown as is, so
        // the keys must match exactly, including case.
        when (viewModel.cashModeTitle.value) {
            "Done" -> {
                HeadingText(title = stringResource(R.string.done))
            }

            "Done with remark" -> {
                HeadingText(title = stringResource (R.string.done_with_remark))
            }

            "Not Collected" -> {
                HeadingText(title = stringResource (R.string.not_collected))
            }

            else -> HeadingText(title = viewModel.cashModeTitle.value)
        }
    }
}
