package deliveryapp.countrydelight.`in`.deliveryapp.ui.instant_payment

import deliveryapp.countrydelight.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.countrydelight.`in`.deliveryapp.db.instant_payment.InstantTimeSlotData

/**
 * Groups one payment with the time-slot records that belong to it.
 */
data class InstantPaymentWithTimeSlot(
    val payment:InstantPayment,
    val paymentWithTimeSlot:List<InstantTimeSlotData>
)
