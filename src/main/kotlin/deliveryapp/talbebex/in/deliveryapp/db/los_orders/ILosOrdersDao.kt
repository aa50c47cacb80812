/*
 * Declares the Room queries for the local LOS order tables. Inserts overwrite rows whose key
 * already exists. Guarded updates return the number of rows they actually changed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.los_orders

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ILosOrdersDao {
    /**
     * With REPLACE, a conflicting row is deleted and the new one is inserted. The returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLosOrderDetails(losOrder: LosOrdersDetailsLocalEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLosContainerList(losContainersList: List<LosOrdersContainerLocalEntity>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLosCustomer(losCustomer: LosCustomerLocalEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProductList(productList: List<LosOrderProductLocalEntity>): LongArray

    @Transaction
    @Query("SELECT * FROM LOS_ORDERS_CUSTOMER")
    suspend fun getLosOrdersDetails(): List<LosOrdersResponseLocalEntity>

    /**
     * EXISTS yields 1 or 0, which Room maps to true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM LOS_ORDERS_RESPONSE WHERE orderId = :orderId)")
    suspend fun isOrderPresent(orderId: Long): Boolean

    /**
     * Returns the number of deleted rows, or 0 when the id is absent.
     */
    @Query("DELETE FROM LOS_ORDERS_RESPONSE WHERE orderId = :orderId")
    suspend fun deleteOrder(orderId: Long): Int

    /**
     * Only moves rows still at status 0, so the returned count can be below the list size.
     */
    @Query("UPDATE LOS_ORDERS_RESPONSE SET orderStatus = :orderStatus WHERE orderStatus = 0 AND orderId IN (:orderList)")
    suspend fun changeStatusOfOrderList(orderList: List<Long>?, orderStatus: Int): Int

    /**
     * The isCancelled = 0 guard makes a repeated call return 0, so the count shows whether this
     * call did the cancelling.
     */
    @Query("UPDATE LOS_ORDERS_RESPONSE SET isCancelled = 1 WHERE isCancelled = 0 AND orderId = :orderId")
    suspend fun cancelOrder(orderId: Long): Int

    /**
     * A duplicated id in the list counts once. For example, ids [5, 5, 7] with 7 already
     * reassigned return 1.
     */
    @Query("UPDATE LOS_ORDERS_RESPONSE SET isReassigned = 1 WHERE isReassigned = 0 AND orderId IN (:orderIds)")
    suspend fun updateAllReassignedOrders(orderIds: List<Long>): Int

    @Query("SELECT orderId FROM LOS_ORDERS_RESPONSE")
    suspend fun getAllLosOrdersIds(): List<Long>
}
