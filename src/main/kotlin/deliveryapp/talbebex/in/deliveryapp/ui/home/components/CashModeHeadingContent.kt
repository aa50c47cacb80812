/*
 * Shows a heading whose text comes from the view model's cashModeTitle value. Three known titles
 * are replaced by localized string resources. Any other value is shown exactly as it is.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components.HeadingText
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal class CashModeHeadingContent(private val viewModel: HomeVM) {

    @Composable
    operator fun invoke() {
        // Matching is exact and case-sensitive. For example, "done" falls to the else branch and
        // appears untranslated.
        when (viewModel.cashModeTitle.value) {
            "Done" -> {
                HeadingText(stringResource(R.string.done))
            }

            "Done with remark" -> {
                HeadingText(stringResource (R.string.done_with_remark))
            }

            "Not Collected" -> {
                HeadingText(stringResource (R.string.not_collected))
            }

            else -> HeadingText(viewModel.cashModeTitle.value)
        }
    }
}
