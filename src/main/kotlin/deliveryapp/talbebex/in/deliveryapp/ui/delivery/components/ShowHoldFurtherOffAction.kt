/*
 * Callback that clears the view model's showHoldFurther state, the same step HoldMilkRemarkAction
 * takes after building its remark.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

private class ShowHoldFurtherOffAction(private val viewModel: NdVM) : Function0<Unit> {
    override fun invoke() {
        viewModel.showHoldFurther.value = false
    }
}
