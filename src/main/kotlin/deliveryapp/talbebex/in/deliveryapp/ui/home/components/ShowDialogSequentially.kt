package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * Asks once whether the run's inventory is verified; while it is not, its dialog stands over the
 * list, and OK asks again.
 */
@Composable
fun ShowDialogSequentially(viewModel: HomeVM, context: Context, reDirect: (String, DeliveryModel?) -> Unit) {
    LaunchedEffect(Unit) { checkInventoryDoneTask(viewModel) }
    if (viewModel.showDialogInventoryNotVerified.value) {
        AlertDialog(
            message = viewModel.checkInventoryMessage.value.ifEmpty { "Inventory is not verified yet" },
            positiveButtonText = context.getString(R.string.ok),
            negativeButtonText = "",
            onDismiss = {},
            onOk = ShowDialogInventoryNotVerified(viewModel),
        )
    }
}
