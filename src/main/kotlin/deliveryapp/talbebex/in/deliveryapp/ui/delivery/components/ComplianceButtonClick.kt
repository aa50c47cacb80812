/*
 * Click handler that asks the navigation callback for the "DeliveryDetails" route, passing the
 * delivery this button was built for.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

class ComplianceButtonClick(private val reDirect: (String, DeliveryModel?) -> Unit,
                            private val deliveryModel: DeliveryModel
) : () -> Unit {
    override fun invoke() = reDirect("DeliveryDetails", deliveryModel)
}
