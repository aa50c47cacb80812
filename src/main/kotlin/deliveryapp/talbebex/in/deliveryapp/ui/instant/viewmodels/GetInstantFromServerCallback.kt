/*
 * Rebuilds the view model's lists from the received orders, then posts them as a SUCCESS state to
 * the view model's _getInstant LiveData.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

class GetInstantFromServerCallback(private val vm: InstantVM) : Function1<ArrayList<InstantModel>, Unit> {

    override fun invoke(it: ArrayList<InstantModel>) {
        vm.setUpLists(it)
        // The lists are set up before the state is posted.
        vm._getInstant.postValue(BaseState(LoadingState.SUCCESS, data = it))
    }
}
