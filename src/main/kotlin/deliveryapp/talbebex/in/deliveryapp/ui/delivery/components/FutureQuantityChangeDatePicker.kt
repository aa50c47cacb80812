/*
 * Wraps a call to ShowStartEndDatePicker in a composable invoke operator, passing the stored view
 * model and screen type straight through.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM

internal class FutureQuantityChangeDatePicker(
    private val viewModel: UpdateQuantityVM,
    private val screenType: String,
) {
    @Composable
    operator fun invoke() {
        ShowStartEndDatePicker(
            viewModel,
            screenType,
        )
    }
}
