/*
 * Turns the shared callback into a no-argument click that sends "OrderReview" with no delivery.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class OrderReviewClick(val onClick: (String, DeliveryModel?) -> Unit) : () -> Unit {
    override fun invoke() {
        onClick("OrderReview", null)
    }
}
