package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.countrydelight.`in`.deliveryapp.base.BaseState
import deliveryapp.countrydelight.`in`.deliveryapp.base.LoadingState
import deliveryapp.countrydelight.`58`.RapidProfileResponseModel

class ProfileRapidApiSuccess(private val vm: InstantVM,private val data: List<RapidProfileResponseModel>) :
    (Unit) -> Unit {
    /**
     * postValue may be called off the main thread; observers receive the latest posted state.
     */
    override fun invoke(it: Unit) {
        vm._profileData.postValue(
            BaseState(
                loadingState = LoadingState.SUCCESS,
                data = data
            )
        )
    }

}
