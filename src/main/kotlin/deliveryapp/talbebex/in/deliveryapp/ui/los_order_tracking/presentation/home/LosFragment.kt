package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The partner's LOS orders: to pick (by scanning their boxes), picked (to deliver) and delivered (to undo). */
class LosFragment : BaseFragment() {

    private val viewModel: LosOrdersViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CDAppTheme {
                    LosScreen(viewModel) { event, bean ->
                        when (event) {
                            "Back" -> safePopBack()
                            "Pick" -> navigate(LosFragmentDirections.actionLosFragmentToLosOrdersScanOrdersFragment(
                                false, viewModel.ordersList.filter { it.orderDetails.status == 0 }.toTypedArray()))
                            "Deliver", "Undo" -> viewModel.deliverOrUndoOrder(bean!!, event == "Deliver")
                        }
                    }
                    val message = viewModel.messageState.value
                    LaunchedEffect(message) {
                        if (message.isNotEmpty()) AlertDialog.Builder(requireContext()).setMessage(message)
                            .setNegativeButton(R.string.close) { dialog, _ -> WrongLocationDialogCancelOne(dialog) }
                            .setOnCancelListener { viewModel.messageState.value = "" }.show()
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        viewModel.getLosOrders()
    }
}

@Composable
private fun LosScreen(viewModel: LosOrdersViewModel, onEvent: (String, LosOrderResponseBean?) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onEvent("Back", null) }) { LosOrdersTopBarBackIcon() }
            Text("LOS Orders", Modifier.weight(1f))
            IconButton(onClick = { viewModel.getLosOrders() }) { LosOrdersTopBarSyncIcon() }
        }
        if (viewModel.ordersList.any { it.orderDetails.status == 0 }) {
            Button(onClick = { onEvent("Pick", null) }, Modifier.fillMaxWidth().padding(8.dp)) { Text("Pick orders") }
        }
        LazyColumn(Modifier.weight(1f)) {
            items(viewModel.ordersList, key = { it.orderDetails.id }) { bean ->
                Card(Modifier.fillMaxWidth().padding(8.dp)) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("${bean.customerDetails.name} · ${bean.customerDetails.address}")
                        Text("Order ${bean.orderDetails.id} · Box ${bean.orderDetails.packageId} · ${bean.totalBagsCount} boxes")
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            LosOrderItemCallIcon()
                            when (bean.orderDetails.status) {
                                0 -> Text("To pick")
                                LosOrdersViewModel.PICKED -> Button(onClick = { onEvent("Deliver", bean) }) { Text("Deliver ${bean.orderDetails.id}") }
                                else -> Button(onClick = { onEvent("Undo", bean) }) { Text("Undo ${bean.orderDetails.id}") }
                            }
                        }
                    }
                }
            }
        }
    }
}
