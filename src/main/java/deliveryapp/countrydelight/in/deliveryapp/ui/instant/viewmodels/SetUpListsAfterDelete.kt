package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`8`.InstantModel

/**
 * Hands the caller's list straight to setUpLists.
 */
internal suspend fun InstantVM.setUpListsAfterDelete(data: ArrayList<InstantModel>) {
    setUpLists(data)
}
