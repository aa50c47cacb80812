/*
 * Room access to the concern-type table, for writing rows one at a time or clearing them all.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DeliveryConcernDao {
    /**
     * REPLACE overwrites any row with the same concern_type_id. The method is not suspend, so the
     * caller chooses the thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(deliveryConcern: DeliveryConcern): Long?

    @Query("DELETE FROM "+DatabaseDeliveryConcernConstants.CONCERN_TYPE_TABLE_NAME)
    fun deleteTable()
}
