/*
 * Saves the cash delivery's id and amount into the home view model.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

fun storeCashDetails(
    homeVM: HomeVM,
    cashData: CashDelivery?,
) {
    // A null record or null fields fall back to zero, so a null cashData stores id 0 and amount
    // 0.0.
    homeVM.storeCashId(cashData?.id ?: 0L)
    homeVM.storeCashAmount(cashData?.amount?.toDouble() ?: 0.0)
}
