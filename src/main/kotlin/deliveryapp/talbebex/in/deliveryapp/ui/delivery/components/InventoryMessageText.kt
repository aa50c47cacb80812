/*
 * Renders the shared view model's inventory check message as a single line of text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

@Composable
fun InventoryMessageText(sharedViewModel: DeliveryDetailsVM) {
    // An empty message is replaced by the not-verified text.
    Text(sharedViewModel.checkInventoryMessage.value.ifEmpty { "Inventory is not verified yet" })
}
