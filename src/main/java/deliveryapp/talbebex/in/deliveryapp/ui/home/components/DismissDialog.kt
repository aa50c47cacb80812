/*
 * A no-argument callback object that clears the view model's showDialog flag when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

class DismissDialog(
    private val viewModel: HomeVM
) : () -> Unit {
    override fun invoke() {

        viewModel.showDialog.value = false
    }
}
