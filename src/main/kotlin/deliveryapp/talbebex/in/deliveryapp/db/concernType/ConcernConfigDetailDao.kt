/*
 * Room DAO for bulk-saving concern configuration detail rows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.concernType

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface ConcernConfigDetailDao {
    /**
     * A row whose id already exists replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConcernConfigDetails(concernConfigDetails: List<ConcernConfigDetails>)
}
