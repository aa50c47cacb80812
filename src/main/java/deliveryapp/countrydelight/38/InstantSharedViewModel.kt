package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.countrydelight.`in`.deliveryapp.db.instant.LocationData

class InstantSharedViewModel: BaseViewModel() {
    /**
     * Stays null until a pickup location is assigned, so readers must handle null.
     */
    var lastCapturedPickUpLocation: LocationData? = null
}
