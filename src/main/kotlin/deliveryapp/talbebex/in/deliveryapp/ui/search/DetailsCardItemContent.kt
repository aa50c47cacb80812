/*
 * Draws the delivery at a given index as an EditProductItemView and filters its click events
 * before they reach onItemClick. Clicks with any id other than "listCard" go straight through. A
 * "listCard" click runs four view model checks in a fixed order and stops at the first one that
 * returns true. A click outside the geofence also records when it happened.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal class DetailsCardItemContent(
    private val items: List<DeliveryModel>,
    private val viewModel: HomeVM,
    private val pagerState: PagerState,
    private val onItemClick: (String, DeliveryModel?) -> Unit
) {

    @Composable
    fun invoke(itemsIndexedUi: LazyItemScope, index: Int) = EditProductItemView(
        items[index],
        viewModel,
        pagerState
    ) { id, deliveryModel ->
        // A card tap only goes through once the delivery time, location and geofence checks pass
        if (id == "listCard") {
            if (viewModel.checkEarlyCustomerDeliveryTime(deliveryModel)) return@EditProductItemView
            if (viewModel.checkIfDBLocationNotFound()) return@EditProductItemView
            // From this check on, deliveryModel is asserted non-null with !!, so a null model
            // throws here.
            if (viewModel.checkIfCustomerLocationNotFound(id, deliveryModel!!)) return@EditProductItemView
            if (viewModel.checkIfOutsideGeofencingRadius(id, deliveryModel)) {
                // A firstClickTime of 0 means no time is recorded yet, so only the first blocked
                // click outside the radius stores the time, and later blocked clicks keep it.
                if (deliveryModel.delivery.firstClickTime == 0L) {
                    deliveryModel.delivery.firstClickTime = System.currentTimeMillis()
                }
                return@EditProductItemView
            }
        }
        // Reached for every id other than "listCard" and for "listCard" clicks that pass all four
        // checks.
        onItemClick(id, deliveryModel)
    }
}
