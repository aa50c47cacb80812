/*
 * Wraps the shared Toolbar for this screen with fixed flags: order operations are disallowed and
 * the incomplete address is shown. Only two click actions are passed through to the caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

@Composable
internal fun ToolbarContent(
    deliveryModel: DeliveryModel,
    onClick: (String) -> Unit,
    isOTPRequiredState: MutableState<Boolean>,
) {
    // Reading through the delegate makes this composable recompose when isOTPRequiredState
    // changes.
    val isOTPRequired by isOTPRequiredState
    // Only the back and call actions are forwarded to the caller.
    val localOnClick = remember(onClick) {
        { value: String ->
            if (value == "back_click") {
                onClick("back_click")
            } else if (value == "CallMeNow") {
                onClick("CallMeNow")
            }
        }
    }

    Toolbar(
        deliveryModel = deliveryModel,
        isOTPRequired = isOTPRequired,
        isOrderNoOperationAllowed = false,
        showInCompleteAddress = true,
        onClick = localOnClick
    )
}
