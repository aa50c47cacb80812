package deliveryapp.countrydelight.`in`.deliveryapp.ui.delivery.components

import deliveryapp.countrydelight.`5`.DeliveryModel

class ComplianceButtonClick(private val reDirect: (String, DeliveryModel?) -> Unit,
                            private val deliveryModel: DeliveryModel
) : () -> Unit {
    /**
     * Routes to "DeliveryDetails", always passing the captured delivery model.
     */
    override fun invoke() = reDirect("DeliveryDetails", deliveryModel)
}
