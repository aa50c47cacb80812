/*
 * Pairs a Payment row with every TimeSlotData row whose paymentDataId equals that payment's id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.Embedded
import androidx.room.Relation

data class PaymentWithTimeSlot(
    @Embedded val payment: Payment,
    @Relation(
        parentColumn = "id",
        entityColumn = "paymentDataId"
    )

    val paymentWithTimeSlot: List<TimeSlotData>
)
