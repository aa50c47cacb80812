/*
 * Sets the shared view model's play-remark flag to true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM

suspend fun playRemark (sharedViewModel: DeliveryDetailsVM){
    sharedViewModel.playRemark.value = true
}
