/*
 * Callback that records a picked start date in two places: the raw Long timestamp in the view
 * model's startDate and the formatted text in a Compose state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class StartDateSelectedAction(
    private val viewModel: NdVM,
    private val startDateState: MutableState<String>,
) : Function2<String, Long, Unit> {

    override fun invoke(formattedDate: String, timestamp: Long) {
        viewModel.startDate.longValue = timestamp
        startDateState.value = formattedDate
    }
}
