/*
 * Publishes complaint data to the view model, then launches a coroutine in its scope that hides
 * the alert five seconds later.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import kotlinx.coroutines.launch

class LiveComplaintsHandler(val vm: HomeVM) {
  operator fun invoke(complaintData: List<DeliveryModel>) {
    vm.setLiveComplaintsData(complaintData)
    vm.viewModelScope.launch {
      LiveComplaintAlertHider(vm).invoke()
    }
  }
}
