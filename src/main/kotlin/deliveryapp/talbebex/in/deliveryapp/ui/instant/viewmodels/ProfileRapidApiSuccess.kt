/*
 * Wraps an already-fetched profile list in a SUCCESS state and posts it to the view model's
 * profile data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel

class ProfileRapidApiSuccess(private val vm: InstantVM,private val data: List<RapidProfileResponseModel>) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        vm._profileData.postValue(
            BaseState(
                loadingState = LoadingState.SUCCESS,
                data = data
            )
        )
    }

}
