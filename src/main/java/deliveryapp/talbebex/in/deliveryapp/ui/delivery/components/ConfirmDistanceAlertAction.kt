/*
 * Confirms the distance alert by setting the force-mark flag, hiding the alert, and passing the
 * OTP flag and reason input type on to handleClickListener.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

internal class ConfirmDistanceAlertAction(
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the handleClickListener call, so it is already true during that
        // call.
        viewModel.forceMark.value = true
        viewModel.showDistanceAlert.value = false
        handleClickListener(
            viewModel.otpRequired.value,
            viewModel,
            viewModel.reasonInputType,
            onItemClick
        )
    }
}
