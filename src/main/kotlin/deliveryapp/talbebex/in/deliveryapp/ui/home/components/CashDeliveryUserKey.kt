/*
 * Keys a cash delivery by its user's id, so rows that share a user share a key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryWithCustomer

internal object CashDeliveryUserKey : (CashDeliveryWithCustomer) -> Any {
    override fun invoke(item: CashDeliveryWithCustomer): Any = item.user.id
}
