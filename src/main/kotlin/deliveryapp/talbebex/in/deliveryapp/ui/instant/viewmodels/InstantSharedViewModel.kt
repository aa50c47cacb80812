/*
 * Keeps a single mutable pickup LocationData in a BaseViewModel subclass.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationData

class InstantSharedViewModel: BaseViewModel() {
    /**
     * Starts null, so readers must handle the unset case until something assigns it.
     */
    var lastCapturedPickUpLocation: LocationData? = null
}
