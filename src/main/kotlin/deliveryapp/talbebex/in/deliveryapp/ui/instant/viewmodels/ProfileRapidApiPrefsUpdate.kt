/*
 * Stores three flags from the first profile of a successful response in the view model's
 * preferences; each flag is true only when that profile's acl holds its code.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

class ProfileRapidApiPrefsUpdate(private val vm: InstantVM,private val result: Result<List<RapidProfileResponseModel>>) {
    suspend operator fun invoke() {
        // A null acl gives false; a result that is not a Success, or an empty list, throws before
        // any flag is written.
        DataStoreHelper.setApplyGeofencing(
            vm.preference,
            (result as Result.Success).data[0].acl?.contains(3001) == true
        )
        DataStoreHelper.setIsInstantOtpRequired(
            vm.preference,
            (result as Result.Success).data[0].acl?.contains(3002) == true
        )
        with(DataStoreHelper) { vm.preference.setApplyPickupGeofencingForDB((result as Result.Success).data[0].acl?.contains(3003) == true) }
    }
}
