package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`2`.Result
import deliveryapp.countrydelight.`58`.RapidProfileResponseModel
import deliveryapp.countrydelight.`72`.DataStoreHelper

/**
 * Requires a Result.Success with at least one item; only the first profile's acl is read, and a
 * null acl turns every flag off.
 */
class ProfileRapidApiPrefsUpdate(private val vm: InstantVM,private val result: Result<List<RapidProfileResponseModel>>) {
    suspend operator fun invoke() {
        // Each flag is true only when acl contains its code.
        DataStoreHelper.setApplyGeofencing(
            vm.preference,
            (result as Result.Success).data[0].acl?.contains(3001) == true
        )
        DataStoreHelper.setIsInstantOtpRequired(
            vm.preference,
            (result as Result.Success).data[0].acl?.contains(3002) == true
        )
        DataStoreHelper.setApplyPickupGeofencingForDB(
            vm.preference,
            (result as Result.Success).data[0].acl?.contains(3003) == true
        )
    }
}
