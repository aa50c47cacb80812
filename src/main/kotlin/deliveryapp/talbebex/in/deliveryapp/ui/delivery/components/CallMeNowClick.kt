/*
 * Click handler that first sets the call-dialog flag to false, then asks the navigation callback
 * for the "CallMeNow" route with the delivery it was built with.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class CallMeNowClick(private val reDirect: (String, DeliveryModel?) -> Unit,
                     private val deliveryModel: DeliveryModel,
                     private val displayCallDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        displayCallDialog.value = false
        reDirect("CallMeNow", deliveryModel)
    }

}
