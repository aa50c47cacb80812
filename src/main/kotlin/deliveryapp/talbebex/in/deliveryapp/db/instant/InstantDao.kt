/*
 * Room DAO for the order tables. It inserts an order with its customer, packed products and
 * containers, reads them back joined as InstantModel, updates the status and picking_status
 * columns, and deletes delivered or cancelled orders. It also keeps wrong-attempt location rows.
 * Methods that are not suspend block the calling thread.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import deliveryapp.talbebex.`in`.deliveryapp.db.InstantWrongAttemptLocation

@Dao
interface InstantDao {
    /**
     * An order the server sends again replaces the stored one, so its new status lands (its
     * packed products go with it and are written again).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInstant(instant: Instant): Long

    /**
     * With IGNORE, a row whose key already exists is left as stored and the insert is silently
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInstantCustomer(address: InstantCustomer)

    /**
     * The products' key is the pair (id, instantId), so a pair that is already stored is kept
     * unchanged and only new pairs are added.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInstantPackedProducts(address: List<InstantPackedProducts>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInstantContainer(address: List<InstantContainer>)

    @Transaction
    @Query("SELECT * FROM instant ORDER BY id desc")

    fun getInstantWithCustomers(): List<InstantModel>

    @Transaction
    @Query(
            "SELECT * FROM instant_customer"
    )
    fun getInstantCustomers(): List<InstantCustomer>

    @Transaction
    @Query(
            "SELECT * FROM instant"
    )
    fun getInstant(): MutableList<Instant>

    /**
     * Status changes only while the stored status is below 4. For example, a row at status 4 or 5
     * keeps its value and the call does nothing.
     */
    @Query("UPDATE instant SET status = :status WHERE id = :modelId AND status < 4")
    fun updateModel(modelId: Long, status: Int)

    /**
     * Deletes a row only when all three conditions hold. It returns the number of rows removed,
     * which is 0 when the order is not cancelled or delivered as asked.
     */
    @Query("DELETE FROM instant WHERE is_order_delivered = :isDelete AND picking_status = -1 AND id = :id")  // id of only cancelled order
    suspend fun deleteInstant(isDelete: Boolean, id: Long): Int

    @Query("DELETE FROM instant")
    suspend fun deleteAllDelivery()

    @Query("SELECT it.id FROM instant it WHERE it.is_order_delivered = 1 OR it.isCanceled = 1")
    suspend fun getInstantOrderIds(): MutableList<Long>

    /**
     * Each comparison is strict. With lastUpdatedAt 100, a row whose four timestamps are all at
     * most 100 is left out, and one with updated_at 101 is returned.
     */
    @Query("SELECT id FROM instant WHERE updated_at > :lastUpdatedAt OR created_at > :lastUpdatedAt OR take_order_at > :lastUpdatedAt OR marked_collected_at > :lastUpdatedAt")
    suspend fun getLastUpdatedPendingDeliveryIds(lastUpdatedAt: Long): MutableList<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addInstantWrongAttemptLocation(instantWrongAttemptLocation: InstantWrongAttemptLocation)

    /**
     * The instant columns fill the embedded object, and the relation fields are loaded from their
     * own tables by the order id.
     */
    @Query("SELECT * FROM instant WHERE id = :id LIMIT 1")
    suspend fun getLastDelivery(id: Long): InstantModel

    @Query("SELECT * FROM wrong_attempt_location WHERE id = :id LIMIT 1")
    suspend fun getInstantWrongAttemptLocation(id: String): InstantWrongAttemptLocation

    @Query("DELETE FROM wrong_attempt_location")
    suspend fun deleteInstantWrongAttemptLocation()

    @Query("SELECT * FROM wrong_attempt_location")
    suspend fun getAllInstantWrongAttemptLocation(): MutableList<InstantWrongAttemptLocation>

    /**
     * Counts only the ids in the list whose rows exist with picking_status 1, 2 or -1. For
     * example, for [5, 6, 7] where 5 has status 1, 6 has status 0 and 7 is absent, the result is
     * 1.
     */
    @Query("SELECT COUNT(*) FROM instant WHERE id IN (:list) AND picking_status IN (1,2,-1)")
    suspend fun getCountOfPickedDeliveries(list: IntArray): Int

    @Query("UPDATE instant SET picking_status = :orderStatus WHERE id = :orderId")
    suspend fun updateOrderStatus(orderId: Long, orderStatus: Int)

    // Applies to every delivered or cancelled order
    @Query("UPDATE instant SET picking_status = :pickedCancelledOrders WHERE id IN (SELECT it.id FROM instant it WHERE it.is_order_delivered = 1 OR it.isCanceled = 1)")
    suspend fun updateCancelledOrderSyncDone(pickedCancelledOrders: Int)
}
