/*
 * Shows one order as a selectable row on the scan-orders screen: a checkbox, a box icon with the
 * package id, and a chip for each container. The checkbox reads both of the view model's id
 * collections and writes only to manualScannedOrdersIds. An order already in autoScannedOrderIds
 * shows as checked but cannot be toggled. Container chips get their labels from getContainerName,
 * which maps a numeric type code to a string resource.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders.LosOrderResponseBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerWidth12
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerWidth6
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.TextBlackMedium14
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

@Composable
fun ManualScanItem(
    model: LosScanOrdersViewModel,
    bean: LosOrderResponseBean
) {
    // This runs on every recomposition of the item, not just the first.
    logDataToFirebaseCrash("ManualScanItem")
    val context = LocalContext.current
    // remember evaluates this only on first composition, so a later change to either id collection
    // does not reset the local flag.
    val isCheckedState = remember { mutableStateOf(model.manualScannedOrdersIds.contains(bean.orderDetails.id) || model.autoScannedOrderIds.contains(bean.orderDetails.id)) }
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Checked is ORed with the auto set and enabled is its negation, so auto-scanned
            // orders stay checked and locked. The disabled colours keep that locked tick in the
            // primary colour.
            Checkbox(
                checked = isCheckedState.value || model.autoScannedOrderIds.contains(bean.orderDetails.id),
                onCheckedChange = {
                    isCheckedState.value = !isCheckedState.value
                    if (isCheckedState.value) {
                        // Unticking removes the id again, so the manual collection mirrors the
                        // ticks the user has made.
                        model.manualScannedOrdersIds.add(bean.orderDetails.id)
                    } else {
                        model.manualScannedOrdersIds.remove(bean.orderDetails.id)
                    }
                },
                enabled = !model.autoScannedOrderIds.contains(bean.orderDetails.id),
                colors = CheckboxDefaults.colors(
                    disabledCheckedColor = MaterialTheme.colorScheme.primary,
                    disabledUncheckedColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
            Image(
                painter = painterResource(id = R.drawable.box_id),
                contentDescription = null, modifier = Modifier.size(28.dp),
                contentScale = ContentScale.Crop
            )
            SpacerWidth12()
            // A null packageId shows as "N/A" after the localized label.
            TextBlackMedium14(stringResource(R.string.box_id) + " - " + (bean.orderDetails.packageId?.toString() ?: "N/A"))
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            for ((index, container) in bean.containerDetailsList.withIndex()) {
                BoxDetailsItem(getContainerName(context, container.type), container.count)
                // The spacer goes only between chips: three containers give two spacers and one
                // container gives none.
                if (index != bean.containerDetailsList.lastIndex) {
                    SpacerWidth6()
                }
            }
        }
    }
}

/**
 * Codes 1, 2 and 3 map to box, bag and frozen; any other code, such as 0 or 4, gets the generic
 * container label.
 */
private fun getContainerName(context: Context, containerType: Int): String {
    return when (containerType) {
        1 -> context.getString(R.string.box)
        2 -> context.getString(R.string.bag)
        3 -> context.getString(R.string.frozen)
        else -> context.getString(R.string.container)
    }
}
