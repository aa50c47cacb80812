package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

// Define a data class to hold the combined state
data class CombinedState(
    val deliveryData: BaseState<List<DeliveryModel>>,
    val cashData: BaseState<List<CashDeliveryWithCustomer>>?
)
