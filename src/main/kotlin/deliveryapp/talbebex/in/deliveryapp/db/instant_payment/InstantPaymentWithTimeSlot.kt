/*
 * Room relation result: one InstantPayment with every InstantTimeSlotData row whose payment_id
 * matches the payment's id column.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.Embedded
import androidx.room.Relation

data class InstantPaymentWithTimeSlot(
    @Embedded val payment: InstantPayment,
    @Relation(
        parentColumn = "id",
        entityColumn = "payment_id"
    )
    val paymentWithTimeSlot: List<InstantTimeSlotData>
)
