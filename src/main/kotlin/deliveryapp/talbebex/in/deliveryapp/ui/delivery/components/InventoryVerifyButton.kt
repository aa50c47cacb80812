/*
 * Renders a button in the primary color that clears the inventory-not-done flag and then asks the
 * view model to run its inventory check.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import com.cd.utility.color.primaryColor

@Composable
fun InventoryVerifyButton(sharedViewModel: DeliveryDetailsVM) {
    Button(
        onClick = {
            sharedViewModel.showInventoryNotDone.value = false
            sharedViewModel.checkInventoryDone {}
        },
        colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor)
    ) {
        Text("Verify Inventory")
    }
}
