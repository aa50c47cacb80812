/*
 * Room access for the instant payment tables: inserts for payments, earnings, attendance and
 * time-slot rows, reads of payments, and a clear of the payment table. Payment and time-slot
 * inserts return the row id that child rows use as their link.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface InstantPaymentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPayment(payment: InstantPayment): Long

    /**
     * With no conflict strategy, Room's default ABORT applies, so inserting a duplicate id throws.
     */
    @Insert
    fun insertEarning(earning: InstantEarning)

    @Insert
    fun insertAttendance(attendance: InstantAttendance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEarningWithTimeSlot(earning: InstantEarningWithTimeSlot)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTimeSlotData(payment: InstantTimeSlotData): Long

    @Query("SELECT * FROM instant_payment_table")
    fun getMonthPayment(): List<InstantPayment>

    @Transaction
    @Query("SELECT * FROM instant_payment_table WHERE type = :type AND id = :timeSlot")
    fun getMonthPayment(type: String, timeSlot: Int): List<InstantPaymentWithTimeSlot>

    /**
     * Clears only instant_payment_table; earning, attendance and time-slot rows stay.
     */
    @Query("DELETE FROM instant_payment_table")
    fun deleteTable()
}
