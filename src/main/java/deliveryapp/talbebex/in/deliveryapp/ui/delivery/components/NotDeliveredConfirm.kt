/*
 * Confirm callback that sets the view model's forceMark flag and hides the route-not-late alert.
 * It then passes the OTP flag, reason input type and item callback to handleClickListener.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class NotDeliveredConfirm(
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.forceMark.value = true
        viewModel.showRouteNotLateAlert.value = false
        handleClickListener(
            viewModel.otpRequired.value,
            viewModel,
            viewModel.reasonInputType,
            onItemClick
        )
    }
}
