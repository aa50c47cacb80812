/*
 * Click action that marks the view model for a forced mark and dismisses the house-locked alert,
 * then passes the OTP requirement, view model, reason input type and item callback to
 * handleClickListener.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

private class ForceMarkClickAction(
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Both flags change before handleClickListener runs, so it gets the view model with the
        // new values.
        viewModel.forceMark.value = true
        viewModel.showHouseLockedAlert.value = false
        handleClickListener(
            viewModel.otpRequired.value,
            viewModel,
            viewModel.reasonInputType,
            onItemClick
        )
    }
}
