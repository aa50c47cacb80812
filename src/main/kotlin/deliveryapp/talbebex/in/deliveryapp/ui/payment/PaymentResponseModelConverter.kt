/*
 * Stores a payments response in the local tables. syncData clears them, then inserts the current
 * and the last month. insertPayment writes one payment row and uses its id to attach earning rows,
 * per-day time slot rows, and each slot's earnings to that slot's first row. Exceptions from the
 * child inserts are logged to Crashlytics and not rethrown.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.Earning
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.EarningWithTimeSlot
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.LastMonth
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.Payment
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentsResponse
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.TimeSlotData
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment.AttendanceType

/** Writes the regular payments response into the payments tables, one row per month. */
class PaymentResponseModelConverter(private val dao: PaymentDao) {

    /** Each sync replaces the stored months. */
    fun syncData(paymentsResponse: PaymentsResponse) {
        // Cleared first, so a repeated sync does not add to the old rows; with both months null,
        // nothing is written back.
        dao.deleteTable()
        paymentsResponse.currentMonth?.let { insertPayment(it, AttendanceType.CURRENT_MONTH.name) }
        paymentsResponse.lastMonth?.let { insertPayment(it, AttendanceType.LAST_MONTH.name) }
    }

    private fun insertPayment(month: LastMonth, type: String) {
        // The earning list is kept on the payment row and is also inserted as separate rows below.
        val paymentId = dao.insertPayment(
            Payment(
                flag = month.flag,
                advance = month.advance,
                penalty = month.penalty,
                incentive = month.incentive,
                total = month.total,
                arrear = month.arrear,
                outstanding = month.outstanding,
                writeOff = month.writeOff,
                reimbursement = month.reimbursement,
                discountedConsumption = month.discountedConsumption,
                tds = month.tds,
                earnings = month.earning,
                type = type
            )
        )
        // Child rows need the id of an inserted payment.
        if (paymentId <= 0) return
        // The payment row is inserted outside the try, so it stays even when a child insert
        // throws.
        try {
            month.earning?.forEach { dao.insertEarning(Earning(paymentId = paymentId, type = it.type, amount = it.amount)) }
            // One row per attendance day of each time slot; the slot's earnings hang on its first row.
            month.timeSlotData?.filterNotNull()?.forEach { slot ->
                var slotRowId = 0L
                // Null slots and days are skipped; slotRowId keeps the first row's id, e.g. days
                // inserted as ids 10, 11 and 12 leave slotRowId at 10.
                slot.attendance?.filterNotNull()?.forEach { day ->
                    val rowId = dao.insertTimeSlotData(
                        TimeSlotData(
                            paymentId = paymentId,
                            name = slot.name,
                            timeSlot = slot.time_slot,
                            date = day.date,
                            present = day.present,
                            inTime = day.inTime,
                            outTime = day.outTime,
                            actualInTime = day.actualInTime,
                            actualOutTime = day.actualOutTime
                        )
                    )
                    if (slotRowId == 0L) slotRowId = rowId
                }
                // A slot with no inserted days keeps slotRowId at 0, so its earnings are not
                // written.
                if (slotRowId > 0) slot.earnings?.filterNotNull()?.forEach {
                    dao.insertEarningWithTimeSlot(EarningWithTimeSlot(timeSlotId = slotRowId, type = it.type, amount = it.amount))
                }
            }
        } catch (e: Exception) {
            // The month's data goes into the log message, and the rest of that month's child
            // inserts are skipped.
            FirebaseCrashlytics.getInstance().log("Payment Foreign key crash: $month")
        }
    }
}
