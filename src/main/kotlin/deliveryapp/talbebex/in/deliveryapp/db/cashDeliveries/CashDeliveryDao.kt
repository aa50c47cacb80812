/*
 * Declares the Room queries for the cash_delivery and cash_customer tables, and every method
 * suspends, so callers must run it from a coroutine. Inserts use REPLACE on key conflict and so
 * act as upserts. The id queries return plain lists of ids, and removeCashCollectionIds takes such
 * a list back to delete those rows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CashDeliveryDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCashDelivery(cashDelivery: List<CashDelivery>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCashDelivery(cashDelivery: CashDelivery)

    /**
     * Room fills CashDeliveryData by matching the selected column names to its fields.
     */
    @Query("SELECT * FROM cash_delivery")
    suspend fun getAllCashDeliveries(): List<CashDeliveryData>

    @Query("SELECT * FROM cash_delivery where id=:cashId")
    suspend fun getCashModelById(cashId: Long): CashDelivery

    @Query("SELECT * FROM cash_delivery where id=:deliveryID")
    suspend fun getCashCollectionItem(deliveryID: Long): CashDelivery

    /**
     * Room finds the row to change by its primary key id, and if no row has that id, nothing is
     * written.
     */
    @Update
    suspend fun updateCashCollectionItem(cashCollection: CashDelivery)

    @Query("SELECT * FROM cash_customer where cashId=:deliveryID")
    suspend fun getCashCollectionCustomerItem(deliveryID: Long): CashCustomer

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomer(customer: List<CashCustomer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCashDelivery(cashDelivery: List<CashDelivery>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCustomer(customer: List<CashCustomer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomer(customer: CashCustomer)

    @Query("SELECT * FROM cash_customer where id=:customerId")
    suspend fun getCashCustomerById(customerId: Int): CashCustomer

    @Query("SELECT id FROM cash_delivery")
    suspend fun getAllCashCollectionIds(): MutableList<Long>

    /**
     * The comparison is strict, so a row whose updatedAt equals lastUpdatedAt is left out.
     */
    @Query("SELECT id FROM cash_delivery WHERE updatedAt>:lastUpdatedAt")
    suspend fun getLastUpdatedCashCollectionIds(lastUpdatedAt: Long): MutableList<Long>

    /**
     * Room stores Boolean as 0 or 1, so this counts rows where isCollected is false or was saved
     * as null.
     */
    @Query("SELECT COUNT(id) FROM cash_delivery where isCollected = 0 OR isCollected IS NULL")
    suspend fun getAllCashCollectionCount(): Int

    @Query("delete from cash_delivery where id IN (:removeIds)")
    suspend fun removeCashCollectionIds(removeIds: List<Long>)

    /**
     * A new CashDelivery has isSync 0 by default, so it shows up here until something sets isSync
     * to another value.
     */
    @Query("select * from cash_delivery where isSync =0")
    suspend fun getAllPendingCashCollectionList(): List<CashDelivery>
}
