/*
 * Room DAO that stores concern types and reads each back with its matching config details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.concernType

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ConcernTypeDao {

    /**
     * Existing ids are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConcernTypes(concernTypes: List<ConcernType>)

    /**
     * Transaction keeps the parent query and the relation query consistent.
     */
    @Transaction
    @Query("SELECT * FROM concernType")
    fun getConcernConfigTypes():List<ConcernTypeWithSubType>
}
