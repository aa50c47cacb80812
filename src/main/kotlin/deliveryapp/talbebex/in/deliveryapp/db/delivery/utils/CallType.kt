/*
 * Integer codes for call types, from 1 to 3.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object CallType {
    val REGULAR_DELIVERY = 1
    val CASH_COLLECTION = 2
    val INSTANT_DELIVERY = 3
}
