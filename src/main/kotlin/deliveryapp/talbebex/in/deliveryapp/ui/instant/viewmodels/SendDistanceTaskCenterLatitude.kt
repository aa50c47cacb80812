/*
 * Reads the stored instant centre latitude from the view model's preferences for the distance
 * task.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

class SendDistanceTaskCenterLatitude(private val vm: InstantVM) {
    suspend operator fun invoke(): Double {
        return with(DataStoreHelper) { vm.preference.getInstantCentreLatitude() }
    }
}
