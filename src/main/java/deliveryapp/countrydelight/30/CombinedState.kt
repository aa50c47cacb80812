package deliveryapp.countrydelight.`30`

import deliveryapp.countrydelight.`in`.deliveryapp.base.BaseState
import deliveryapp.countrydelight.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer
import deliveryapp.countrydelight.`5`.DeliveryModel

// Define a data class to hold the combined state
data class CombinedState(
    val deliveryData: BaseState<List<DeliveryModel>>,
    val cashData: BaseState<List<CashDeliveryWithCustomer>>?
)
