/*
 * Replaces the locally stored instant payment data with a server response. syncData first calls
 * deleteTable, then writes each non-null month as one payment row tagged with an AttendanceType
 * name. Each month's earning and attendance entries are then inserted as child rows that carry the
 * id returned for that payment row.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantAttendance
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantEarning
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPaymentDao
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.LastMonth
import deliveryapp.talbebex.`in`.deliveryapp.db.payment.PaymentsResponse

class InstantPaymentResponseModelConverter(private val dao: InstantPaymentDao) {

    /**
     * If both months are null, only the delete runs and nothing is inserted.
     */
    fun syncData(paymentsResponse: PaymentsResponse) {
        dao.deleteTable()


        paymentsResponse.let {

            it.currentMonth?.let { month ->
                insertPayment(month, AttendanceType.CURRENT_MONTH.name)
            }

            it.lastMonth?.let { month ->
                insertPayment(month, AttendanceType.LAST_MONTH.name)
            }

        }
    }

    /**
     * month_flag becomes the payment's type, and the same month object supplies both the filtered
     * list fields and the child rows.
     */
    private fun insertPayment(month: LastMonth, month_flag: String) {
        val instantPayment = InstantPayment(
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
            earnings = month.earning?.filterNotNull(),
            attendance = month.attendance?.filterNotNull(),
            type = month_flag
        )
        val paymentId = dao.insertPayment(instantPayment)
        // Children are inserted only when the payment insert returned a positive id; otherwise
        // that month's earnings and attendance get no child rows.
        if(paymentId > 0){
            // One try covers both loops, so the first failing insert skips every remaining earning
            // and attendance insert for this month.
            try {
                month.earning?.let {
                    it.forEach {
                        // A null list entry still produces a row here with null type and amount,
                        // while the earnings list stored on the payment drops null entries.
                        val earning = InstantEarning(paymentId = paymentId,
                            type = it?.type,
                            amount = it?.amount)
                        dao.insertEarning(earning)
                    }
                }
                month.attendance?.let {
                    it.forEach {
                        val attendance = InstantAttendance(paymentId = paymentId,
                            date = it?.date,
                            present = it?.present,
                            in_time = it?.inTime, out_time = it?.outTime)
                        dao.insertAttendance(attendance)
                    }
                }
            } catch (e: Exception) {
                // Failed child inserts (e.g. foreign key violations) are only logged
                FirebaseCrashlytics.getInstance().log("Payment Foreign key crash: " + month.toString())

            }
        }
    }

}
