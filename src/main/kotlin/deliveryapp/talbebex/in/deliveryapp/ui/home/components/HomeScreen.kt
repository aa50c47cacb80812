package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.red
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * Home: the Pending and Done tabs over the partner's deliveries of the selected slot. Pending
 * lists the unmarked deliveries of the selected run, Done those marked on this device; a tab
 * with none shows the empty message. The GPS and location permission dialogs show over it.
 * Taps go to onClick with the tab's action names.
 */
@Composable
fun HomeScreen(
    localStorage: PreferenceDataStore,
    viewModel: HomeVM,
    onClick: (String, DeliveryModel?) -> Unit,
) {
    val state = viewModel.getDeliveryData.observeAsState().value
    val tabs = listOf("Pending" to R.string.pending, "Done" to R.string.done)
    Scaffold(
        topBar = {
            TabRow(selectedTabIndex = viewModel.selectedItem.intValue, backgroundColor = Color.White) {
                tabs.forEachIndexed { index, (name, label) ->
                    Tab(
                        selected = viewModel.selectedItem.intValue == index,
                        onClick = {
                            viewModel.selectedItem.intValue = index
                            viewModel.itemClick.value = name
                        },
                        text = { Text(stringResource(label)) },
                    )
                }
            }
        }
    ) { padding ->
        HandleGpsEnableDialog(viewModel)
        HandleEnableLocationPermissionDialog(viewModel)
        HandleBackgroundLocationPermissionDialog(viewModel)
        val dataList = state?.data
        val shown = if (viewModel.itemClick.value == "Done") viewModel.getMarkedDeliveries(dataList)
        else dataList?.filter {
            it.delivery.run == viewModel.selectedRun.intValue && it.delivery.flagPending == 0 && it.delivery.delivered == 0
        }
        if (state?.loadingState == LoadingState.SUCCESS && shown.isNullOrEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(id = R.string.no_deliveries_to_show))
            }
        } else {
            DeliveryItems(
                viewModel = viewModel,
                dataList = shown,
                buttonColor = red,
                modifier = Modifier.padding(padding).padding(horizontal = 8.dp),
                onClick = onClick,
            )
        }
    }
}
