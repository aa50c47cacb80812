/*
 * Routes toolbar click strings. The back click goes to the redirect callback with no delivery, and
 * the language click toggles the bottom sheet; any other string is ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.ModalBottomSheetState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ComplianceToolbarClickHandler(private val reDirect: (String, DeliveryModel?) -> Unit, private val coroutineScope: CoroutineScope, private val sheetState: ModalBottomSheetState) : Function1<String, Unit> {
    override fun invoke(value: String){
        if (value == "back_click") {
            reDirect("back_click", null)
        } else if (value == "ChangeLanguage") {
            // Hiding and showing the sheet are suspending calls, so they run in the scope.
            coroutineScope.launch {
                if (sheetState.isVisible) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }
        }
    }
}
