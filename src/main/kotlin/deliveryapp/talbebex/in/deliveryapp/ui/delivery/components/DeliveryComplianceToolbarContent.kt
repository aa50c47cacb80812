/*
 * Supplies the delivery compliance toolbar as a composable lambda, passing the captured delivery
 * model to CustomToolbar with a DeliveryComplianceToolbarClick built from the navigation callback,
 * coroutine scope and bottom sheet state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because ModalBottomSheetState is experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class DeliveryComplianceToolbarContent(
    private val deliveryModel: DeliveryModel,
    private val reDirect: (String, DeliveryModel?) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : @Composable () -> Unit  {

    /**
     * Nothing here remembers the click object, so each composition builds a new
     * DeliveryComplianceToolbarClick.
     */
    @Composable
    override operator fun invoke() = CustomToolbar(
        deliveryModel = deliveryModel,
        toolbarClick =
            DeliveryComplianceToolbarClick(
                navigate = reDirect,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
            ),
    )
}
