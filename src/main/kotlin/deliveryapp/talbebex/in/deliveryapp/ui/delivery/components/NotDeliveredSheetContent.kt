/*
 * Shows the not-delivered options sheet, preselected with the current reason. It writes each
 * chosen reason to the shared view model and forwards the two known reasons to the caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

@Composable
fun NotDeliveredSheetContent(
    selectedReason: MutableState<String?>,
    sharedViewModel: DeliveryDetailsVM,
    onClick: (String) -> Unit,
) {
    NotDeliveredOption_BottomSheet(
        defaultValue = selectedReason.value,
        onOptionSelected = { reason ->
            sharedViewModel.selectedReason.value = reason
            when (reason) {
                "OurSideReason" -> onClick("OurSideReason")
                "CustomerReason" -> onClick("CustomerReason")
            }
        }
    )
}
