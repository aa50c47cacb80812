/*
 * Callback that copies the formatted end date into a shared Compose state; the timestamp argument
 * is dropped.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class EndDateSelectedAction(
    private val endDateState: MutableState<String>
) : Function2<String, Long, Unit> {

    override fun invoke(formattedDate: String, timestamp: Long) {
        endDateState.value = formattedDate
    }
}
