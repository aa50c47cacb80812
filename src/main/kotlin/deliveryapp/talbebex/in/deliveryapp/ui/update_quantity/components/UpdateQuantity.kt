/*
 * Lists the delivery's ordered products from UpdateQuantityVM, each with its own remembered count
 * state and a plus-enabled flag that the decrement and increment actions receive along with a
 * QuantitySetter. The setter's callback writes viewModel.hasEdits. Update launches
 * viewModel.updateQty with the context and onClick, and the alert dialog shows while isShowAlert
 * is true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.common.TitleMessageAlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** The delivery's ordered products, each with − and + to change its quantity, and Update, which hands on to [onClick]. */
@Composable
fun UpdateQuantity(deliveryModel: DeliveryModel, viewModel: UpdateQuantityVM, onClick: (String) -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Scaffold(topBar = {
        TopAppBar({ UpdateQuantityContent(deliveryModel, false)() }, navigationIcon = { IconButton({ onClick("back_click") }) { BackIcon(false)() } })
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            viewModel.orderedItemList.value.filterNotNull().forEach { product ->
                val count = remember(product) { mutableIntStateOf(product.quantity.toInt()) }
                // Starts true only while quantity is below orderQuantity: 2 of 3 gives true, 3 of
                // 3 false. A plain Ref, not state, so changing it alone doesn't recompose; it is
                // read on the next recomposition, for instance after count changes.
                val plusVisible = remember(product) { Ref.BooleanRef().apply { element = product.quantity < product.orderQuantity } }
                // A new setter is built on every recomposition.
                val setter = QuantitySetter(product) { viewModel.hasEdits.value = it }
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(product.name, Modifier.weight(1f))
                    IconButton(DecrementAction(count, product, plusVisible, setter), content = ComposableSingletonsUpdateQuantity.decreaseIcon)
                    Text("${count.intValue}")
                    // enabled takes plusVisible.element as it stands when this row composes.
                    IconButton(IncrementAction(count, product, plusVisible, setter), enabled = plusVisible.element, content = ComposableSingletonsUpdateQuantity.increaseIcon)
                }
            }
            // The coroutine scope is tied to this composable, so updateQty is cancelled if the
            // screen leaves composition.
            Button({ scope.launch { viewModel.updateQty(context, onClick) } }, Modifier.fillMaxWidth(), content = ComposableSingletonsUpdateQuantity.updateButtonText)
        }
        // Both the confirm and the dismiss action only hide the dialog.
        if (viewModel.isShowAlert.value) TitleMessageAlertDialog("Update quantity", viewModel.alertMsg.value, "OK",
            { viewModel.isShowAlert.value = false }, { viewModel.isShowAlert.value = false })
    }
}
