/*
 * Groups the delivery status labels as compile-time string constants.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.model

object DeliveryTypes {
    const val DELIVERY_NEW = "New"
    const val DELIVERY_REGULAR = "Regular"
    const val DELIVERY_STOPPED = "Stopped"
    const val DELIVERY_RESTARTED = "Restarted"
    const val EARLY = "Early"
    const val DELIVERY_VACATION = "Vacation"
    /**
     * Spelled lowercase with an underscore, unlike the capitalised labels above, and string
     * equality is case-sensitive.
     */
    const val DELIVERY_QUANTITY_CHANGE = "quantity_change"
}
