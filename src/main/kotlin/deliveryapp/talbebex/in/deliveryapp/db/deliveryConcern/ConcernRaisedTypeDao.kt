/*
 * Room access to the raised-concern table, for inserting rows, reading each row joined to its
 * delivery concern, and clearing the table.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ConcernRaisedTypeDao {
    /**
     * With REPLACE, a row with an existing id takes the place of the stored one, and the returned
     * Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(concernRaisedType: ConcernRaised): Long

    @Transaction
    @Query("SELECT * FROM "+DatabaseRaisedConcernConstants.TABLE_NAME)
    fun getAllConcernRaisedTypes(): MutableList<ConcernRaisedWithConcernDeliveries>

    /**
     * Removes every row but keeps the table itself.
     */
    @Query("DELETE FROM "+DatabaseRaisedConcernConstants.TABLE_NAME)
    fun deleteTable()
}
