/*
 * Room access to payment rows; insert a Payment first, since its returned row ID is the id that
 * TimeSlotData rows must carry as paymentDataId.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.payment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PaymentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPayment(payment: Payment): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTimeSlotData(payment: TimeSlotData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEarningWithTimeSlot(earning: EarningWithTimeSlot)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEarning(earning: Earning)

    /**
     * The transaction keeps the payment read and Room's time slot read consistent; timeSlot only
     * caps the row count.
     */
    @Transaction
    @Query("SELECT * from payments where type IN(:type) LIMIT :timeSlot")
    fun getMonthPayment(type: String, timeSlot: Int): List<PaymentWithTimeSlot>

    @Query("DELETE FROM payments")
    fun deleteTable()

}
