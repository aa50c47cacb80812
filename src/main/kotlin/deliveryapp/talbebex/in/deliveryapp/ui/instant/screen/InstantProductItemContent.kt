/*
 * Renders the list row at an index as an InstantDeliveryItem, passing the flags, view model and
 * onAction through unchanged. Clicks go through InstantProductItemClick, so onClick gets the row's
 * model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.composables.InstantDeliveryItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM

internal class InstantProductItemContent(
    private val items: List<Any?>,
    private val isAttendanceMarked: Boolean,
    private val isCheckoutMarked: Boolean,
    private val viewModel: InstantVM,
    private val onAction: (String) -> Unit,
    private val onClick: (String, InstantModel) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be an InstantModel; any other value, null included, makes this
        // cast throw.
        val instantData = items[index] as InstantModel
        InstantDeliveryItem(
            instantData = instantData,
            isAttendanceMarked = isAttendanceMarked,
            isCheckoutMarked = isCheckoutMarked,
            viewModel = viewModel,
            onAction = onAction,
            onClick = InstantProductItemClick(onClick, instantData),
        )
    }
}
