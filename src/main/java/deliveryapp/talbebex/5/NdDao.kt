package deliveryapp.talbebex.`5`

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import deliveryapp.talbebex.`4`.IssueCategory

@Dao
interface NdDao {

    @Query("DELETE FROM issue_category")
    suspend fun deleteTable()


    /**
     * The default conflict strategy aborts, so clear with deleteTable before reinserting existing
     * ids.
     */
    @Insert
    suspend fun insertIssueCategory(list: List<IssueCategory>)

    @Query("SELECT * FROM issue_category ORDER BY id DESC")
    suspend fun getIssueCategory(): List<IssueCategory>




}
