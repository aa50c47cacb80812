/*
 * Suspends while the view model fetches live delivery complaints, so it needs a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

private suspend fun refreshLiveComplaints(viewModel: HomeVM) {
    viewModel.getLiveDeliveryComplaints()
}
