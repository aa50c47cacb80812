/*
 * Stores the live complaint list on the home view model, then logs how many complaints arrived.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import com.talbebex.cdlogger.main.CDLogger
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class LiveComplaintsLogger(private val vm: HomeVM) {
  /**
   * An empty list is still stored, replacing earlier data, and logs a size of 0.
   */
  operator fun invoke(complaintData: List<DeliveryModel>) {
    vm.setLiveComplaintsData(complaintData)
    // Only the size is logged, not complaint contents.
    CDLogger.logEvent("Live complaint response size - ${complaintData.size}")
  }
}
