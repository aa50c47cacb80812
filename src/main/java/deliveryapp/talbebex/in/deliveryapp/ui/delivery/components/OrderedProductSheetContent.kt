/*
 * A composable wrapper that shows a delivery's products through BottomSheetProductList. It hands
 * the viewmodel, sheet state and click callback straight through, then adds a horizontal spacer.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

class OrderedProductSheetContent(
    private val deliveryModel: DeliveryModel,
    private val viewModel: NdVM,
    private val sheetState: ModalBottomSheetState,
    private val onItemClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // A null deliveryProduct is passed on as an empty list, so the list composable never
        // receives null.
        BottomSheetProductList(
            deliveryProduct = deliveryModel.deliveryProduct ?: emptyList(),
            viewModel = viewModel,
            sheetState = sheetState,
            onItemClick = onItemClick
        )
        // The 10 dp spacer only adds width after the list.
        Spacer(modifier = Modifier.width(10.dp))
    }
}
