/*
 * Wraps the view model as a no-argument click action that calls vm.redirectToLiveComplaints.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

class RedirectToLiveComplaints(private val vm: HomeVM) : () -> Unit {
    override fun invoke() {
        vm.redirectToLiveComplaints()
    }
}
