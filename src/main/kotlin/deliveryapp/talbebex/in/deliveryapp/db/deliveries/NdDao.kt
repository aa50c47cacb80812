/*
 * Room access to the issue_category table: clear it, insert a batch, or read every row. All three
 * calls suspend, so they run inside a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import deliveryapp.talbebex.`in`.deliveryapp.db.IssueCategory

@Dao
interface NdDao {

    @Query("DELETE FROM issue_category")
    suspend fun deleteTable()


    @Insert
    suspend fun insertIssueCategory(list: List<IssueCategory>)

    /**
     * The highest id comes first.
     */
    @Query("SELECT * FROM issue_category ORDER BY id DESC")
    suspend fun getIssueCategory(): List<IssueCategory>




}
