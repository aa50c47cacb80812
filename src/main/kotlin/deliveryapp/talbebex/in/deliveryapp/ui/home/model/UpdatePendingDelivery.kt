/*
 * Sends one pending delivery update through UpdateDeliveryUsingVolley, built from the model plus
 * the view model's repository, preference and client.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.UpdateDeliveryUsingVolley

internal suspend fun HomeVM.sendPendingDelivery(updateDeliveryModel: UpdateDeliveryModel) {
    UpdateDeliveryUsingVolley(updateDeliveryModel, repository, preference, client).sendOrder()
}
