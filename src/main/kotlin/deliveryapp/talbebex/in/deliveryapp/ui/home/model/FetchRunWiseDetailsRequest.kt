/*
 * Requests per-run details for the currently selected time slot.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

suspend fun fetchRunWiseDetailsRequest(vm: HomeVM): Map<Int, Int> {
    return vm.client.getRunWiseDetails(vm.selectedTimeSlotId.intValue)
}
