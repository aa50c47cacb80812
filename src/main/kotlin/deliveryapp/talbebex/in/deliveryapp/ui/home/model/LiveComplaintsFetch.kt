/*
 * Reads live complaints from the repository, filtered by the time slot id currently selected in
 * the view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class LiveComplaintsFetch(private val vm: HomeVM) {
  suspend fun invoke(): List<DeliveryModel> = vm.repository.getLiveDeliveryComplaints(selectedTimeSlotId = vm.selectedTimeSlotId.intValue)
}
