/*
 * Pairs one instant payment with its list of time-slot entries as a single immutable value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantTimeSlotData

data class InstantPaymentWithTimeSlot(
    val payment:InstantPayment,
    val paymentWithTimeSlot:List<InstantTimeSlotData>
)
