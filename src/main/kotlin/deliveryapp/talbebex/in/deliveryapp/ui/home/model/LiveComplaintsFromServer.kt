/*
 * Handles a live complaint result from the server. It decides whether to raise the alert and
 * stores the new count and the fetch time in preferences. It then syncs the response into local
 * storage and reads the filtered complaint list back from the repository.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.model.DeliveryResponse
import deliveryapp.talbebex.`in`.deliveryapp.utils.COMPLAINT_LAST_FETCHED_AT
import deliveryapp.talbebex.`in`.deliveryapp.utils.LIVE_COMPLAINT_COUNT

class LiveComplaintsFromServer(private val vm: HomeVM, private val result: Result<DeliveryResponse>) {
  suspend fun invoke(): List<DeliveryModel> {
    // Count saved by the previous fetch, defaulting to 0; the !! requires the preference read to
    // return a value.
    val preLiveComplaintCount = vm.preference.getFirstPreference(
        LIVE_COMPLAINT_COUNT, 0
    )!!

    // Alert only when the server reports more complaints than were stored last time
    vm.showLiveComplaintAlert.value =
        ((result as Result.Success<DeliveryResponse>).data.deliveries?.size ?: 0) > preLiveComplaintCount

    // A null delivery list keeps the previous count and an empty one stores 0; with 3 stored and 5
    // received, the alert shows and 5 is saved.
    vm.preference.putPreference(LIVE_COMPLAINT_COUNT, result.data.deliveries?.size ?: preLiveComplaintCount)

    vm.preference.putPreference(
        COMPLAINT_LAST_FETCHED_AT, System.currentTimeMillis()
    )

    // Sends the repository's pending update delivery ids along with the response.
    vm.deliverySync.syncLiveComplaintDeliveries(result.data, vm.repository.getAllUpdateDeliveries().map { it.updateDelivery.id })

    // Returns the list read after the sync, not the raw server data.
    return vm.repository.getLiveDeliveryComplaints(selectedTimeSlotId = vm.selectedTimeSlotId.intValue)
  }
}
