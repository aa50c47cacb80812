/*
 * Renders the delivery toolbar for the current delivery and passes its clicks up to the caller. It
 * turns Toolbar action strings into the caller's onClick, and asks the home view model whether
 * calling is allowed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

@Composable
fun DeliveryToolbarContent(
    homeVM: HomeVM,
    onClick: (String) -> Unit,
    deliveryModel: MutableState<DeliveryModel?>,
) {
    // The call check runs again on each recomposition, using whatever deliveryModel holds at that
    // moment. Sales and online are always passed as true.
    Toolbar(
        model = deliveryModel.value,
        salesEnabled = true,
        isOnline = true,
        checkIfCallAllowed = homeVM.checkIfCallAllowed(deliveryModel.value),
        onViewClick = { action ->
            when (action) {
                "back_click" -> onClick("back_click")
                "AddIcon" -> onClick("AddIcon")
                "CallMeNow" -> onClick("CallMeNow")
            }
        },
    )
}
