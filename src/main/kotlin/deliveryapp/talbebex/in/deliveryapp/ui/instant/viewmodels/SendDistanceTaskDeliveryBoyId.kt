/*
 * Reads the stored delivery boy id from the view model's preferences, with 0 passed as the default
 * value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_BOY_ID

class SendDistanceTaskDeliveryBoyId(private val vm: InstantVM) {
    suspend operator fun invoke(): Int? {
        return vm.preference.getFirstPreference(DELIVERY_BOY_ID, 0)
    }
}
