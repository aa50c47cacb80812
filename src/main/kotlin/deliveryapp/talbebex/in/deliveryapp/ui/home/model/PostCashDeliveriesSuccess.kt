/*
 * Callback that publishes a list of cash deliveries with their customers to
 * homeVM._getCashDeliveriesData, wrapped as a SUCCESS state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

internal class PostCashDeliveriesSuccess(private val homeVM: HomeVM) :
    (List<CashDeliveryWithCustomer>) -> Unit {
    override fun invoke(cashDelivery: List<CashDeliveryWithCustomer>) {
        // An empty list is still posted as SUCCESS; there is no separate empty or error state
        // here.
        homeVM._getCashDeliveriesData.postValue(
            BaseState(
                loadingState = LoadingState.SUCCESS,
                data = cashDelivery
            )
        )
    }

}
