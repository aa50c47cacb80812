/*
 * Pairs a delivery id with an optional updated model; both fields default to null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

class UpdatedDeliveryData(
    var deliveryId: Long? = null,
    var updatedModel: UpdateDeliveryModel? = null
)
