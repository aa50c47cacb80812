/*
 * Picks the home screen's delivery status message. A caller flag for pending deliveries hides the
 * travelled distance and stops. Otherwise the repository's pending count chooses between slot or
 * pending-delivery messages and the route-completion path. On that path, unsynced updates, the
 * green-start flag and the location-sent flag are checked, and then the counts are logged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

class HomeVMCheckForPendingDeliveries(
    private val hasPendingDeliveries: Boolean,
    private val vm: HomeVM,
    private val hasSelectedRunDelivery:Boolean
) {

    suspend fun execute() {
        // A true flag skips everything below, including the final log.
        if (hasPendingDeliveries) {
            vm.showDistanceTravelled.value = false
            return
        }
        val allPendingDeliveryCount = vm.repository.getAllPendingDeliveriesCount()
        val application = DeliveryApplication.appInstance

        if (allPendingDeliveryCount != 0) {
            if(hasSelectedRunDelivery)
            {
                val slotId = DataStoreHelper.getTimeSlotId(vm.preference)
                val selectedSlotDeliveryCount = vm.repository.getSlotDeliveriesCount(slotId)
                // A zero count for the stored time slot means that slot has no deliveries even
                // though other deliveries are still pending.
                if (selectedSlotDeliveryCount == 0)
                    vm.showMessageNoDeliveries(application)
                else
                    vm.showMessageRouteNotComplete(application)

                val result = vm.hasUpdatedDeliveries()
                Log.d(
                    "HomeVM-6",
                    "selectedSlotDeliveryCount: $selectedSlotDeliveryCount, hasUpdatedDeliveries: $result}"
                )
            }
            else
               vm.showPendingDeliveries()

        } else if (vm.hasUpdatedDeliveries()) {
            val allNonSyncUpdateDeliveryList =
                vm.repository.getAllUpdatedNonSyncDeliveries()
            // Any updated delivery that is not yet synced keeps the route reported as incomplete.
            if (allNonSyncUpdateDeliveryList.isNotEmpty()) {
                vm.showMessageRouteNotComplete(application)
            } else {
                DataStoreHelper.setGreenDeliveryStart(vm.preference,false)
                // When the stored flag says the location was already sent, the route-complete
                // message is shown instead of sending the location again.
                if (DataStoreHelper.getIsLocationSend(vm.preference))
                    vm.showMessageRouteComplete(application)
                else
                    vm.sendLocation(application)
            }
        }
        // Fetched again here so that the log covers every path, including the branches that never
        // queried it.
        val allNonSyncUpdateDeliveryList =
            vm.repository.getAllUpdatedNonSyncDeliveries()
        val result = vm.hasUpdatedDeliveries()
        Log.d(
            "HomeVM-7",
            "allPendingDeliveryCount: $allPendingDeliveryCount," +
                    " hasUpdatedDeliveries: $result, " +
                    "notSyncUpdateDeliveryList: ${allNonSyncUpdateDeliveryList.isEmpty()}"
        )
    }
}
