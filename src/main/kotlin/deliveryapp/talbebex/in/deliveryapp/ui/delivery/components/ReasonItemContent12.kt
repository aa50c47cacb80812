/*
 * Renders one row of a lazy list of ReasonData, showing its sub-reason and passing every click to
 * handleInputType with that row's data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.ReasonData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class ReasonItemContent12(
    private val items: List<Any?>,
    private val context: Context,
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val data = item as ReasonData
        // A null subReason throws NullPointerException at the !!. The Int that the row passes on
        // click is ignored.
        ReasonItem(
            index,
            data.subReason!!,
            { _: Int ->
                handleInputType(context, viewModel, data, onItemClick)
            }
        )
    }
}
