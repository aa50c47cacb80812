/*
 * Room data access for instant penalties. Every insert replaces on key conflict, and the read
 * returns each InstantPenalty row with its related category rows.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InstantPenaltyDao {


    @Query("select * from InstantPenalty")
    fun getAllInstantPenalty(): List<InstantPenaltyWithCategory>

    /**
     * Returns the row id of the inserted InstantPenalty.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInstantPenalty(payment: InstantPenalty): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInstantCategoryAggregate(payment: InstantCategoryAggregate)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInstantPenaltyCategory(payment: InstantPenaltyCategory)

    /**
     * Clears only InstantPenalty and leaves the category and aggregate tables untouched.
     */
    @Query("delete from InstantPenalty")
    fun deleteTable()

}
