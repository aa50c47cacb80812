/*
 * Indexed click callback that calls handleInputType with the context, view model, reason data and
 * item callback. The index is ignored, so every item triggers the same call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.ReasonData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class NotDeliveredInputTypeClick(
    private val context: Context,
    private val viewModel: NdVM,
    private val reasonData: ReasonData,
    private val onItemClick: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(clickedIndex: Int) {
        handleInputType(context, viewModel, reasonData, onItemClick)
    }
}
