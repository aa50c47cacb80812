/*
 * Shows a padded column with a radio group of three repeat options, whose selection lives in a
 * MutableState owned by the caller; the group reads the current value from that state and hands it
 * to FutureQuantityChangeOptionSelected for updates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FutureQuantityChangeOptionsContent(
    private val selectedOption: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 10.dp, end = 32.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Each label is a literal string, so a button shows as selected only when
            // selectedOption.value equals that exact text.
            RadioButtonGroup(
                options = listOf("Daily", "Alternate Days", "Only Weekdays"),
                selectedOption = selectedOption.value,
                onOptionSelected =
                    remember {
                        // remember has no keys, so the handler built on first composition is
                        // reused later, still bound to the selectedOption it first received, even
                        // if a new instance of this class brings another state.
                        FutureQuantityChangeOptionSelected(selectedOption)
                    },
            )
        }
    }
}
