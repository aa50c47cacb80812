package deliveryapp.countrydelight.`in`.deliveryapp.ui.delivery.components

import deliveryapp.countrydelight.`24`.DeliveryDetailsVM

suspend fun playRemark (sharedViewModel: DeliveryDetailsVM){
    // Raises the flag only; this function never sets it back to false.
    sharedViewModel.playRemark.value = true
}
