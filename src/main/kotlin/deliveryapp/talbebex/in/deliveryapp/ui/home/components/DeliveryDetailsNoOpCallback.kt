package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

/**
 * No-op callback used by the delivery details section of the undo screen.
 */
object DeliveryDetailsNoOpCallback : (String, DeliveryModel) -> Unit {
    /**
     * Ignores both the event name and the model, so nothing is recorded or forwarded.
     */
    override fun invoke(event: String, model: DeliveryModel) {
    }
}
