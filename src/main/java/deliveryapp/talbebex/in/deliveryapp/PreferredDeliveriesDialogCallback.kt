/*
 * Forwards each call's argument into the home view model's showPreferredDialog value, so observers
 * of that value follow it.
 */
package deliveryapp.talbebex.`in`.deliveryapp

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

class PreferredDeliveriesDialogCallback(
    private val viewModel: HomeVM
) : (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) {
        viewModel.showPreferredDialog.value = isShown
    }
}
