/*
 * Shows a padded column holding a swipe control for acknowledging an early-reassigned delivery
 * list. Finishing the swipe marks the list acknowledged in HomeVM, then reports
 * "OrderAcknowledged" through onItemClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import deliveryapp.talbebex.`in`.deliveryapp.common.SwipeButton
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

import kotlinx.coroutines.runBlocking

/**
 * items is only checked for emptiness; no single delivery is rendered here.
 */
class AcknowledgeSection(
    private val items: List<DeliveryModel>,
    private val isEarlyReassignedList: Boolean,
    private val viewModel: HomeVM,
    private val onItemClick: (String, DeliveryModel?) -> Unit
) {

    /**
     * As a LazyItemScope extension, invoke can only run where a lazy list item scope is the
     * receiver.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            // The swipe only appears for a non-empty early-reassigned list; otherwise the column
            // stays empty.
            if (items.isNotEmpty() && isEarlyReassignedList) {
                // The == true comparison makes a null acknowledged value show as incomplete.
                SwipeButton(
                    text = "Swipe to Acknowledge",
                    isComplete = viewModel.orderListAcknowledged.value == true
                ) {
                    // runBlocking waits for the flag to be stored before onItemClick fires, so the
                    // handler sees the list as acknowledged.
                    runBlocking { viewModel.setOrderListAcknowledged(true) }
                    // The delivery argument is null because the event covers the whole list.
                    onItemClick("OrderAcknowledged", null)
                }
            }
        }
    }
}
