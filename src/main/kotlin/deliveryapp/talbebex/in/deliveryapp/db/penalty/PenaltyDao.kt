/*
 * Declares Room access to the penalty, incentive and complaint tables; penalties are read with
 * their category rows attached, and penalties, incentives and complaints can each be cleared
 * wholesale.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PenaltyDao {
    /**
     * Insert a penalty before its categories, since fk_penalty_id must match an existing
     * pk_penalty; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPenalty(payment: Penalty): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPenaltyCategory(payment: PenaltyCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategoryAggregate(payment: CategoryAggregate)

    @Transaction
    @Query("SELECT * FROM penalty")
    fun getAllPenalty(): List<PenaltyWithCategory>

    /**
     * The argument is a LIKE pattern, so callers add % wildcards for a partial match; without them
     * only whole values match.
     */
    @Transaction
    @Query("SELECT * FROM penalty WHERE penalty_date LIKE :filterDate ")
    fun getAllPenaltyByDate(filterDate: String): List<PenaltyWithCategory>


    @Transaction
    @Query("SELECT * FROM incentive WHERE incentive_date LIKE :filterDate")
    fun getAllIncentiveByDate(filterDate: String): List<Incentive>

    /**
     * Unlike the other inserts, a conflicting incentive is skipped and -1 is returned instead of a
     * row id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIncentive(incentive: Incentive): Long

     @Transaction
    @Query("SELECT * FROM incentive")
    fun getAllIncentive(): List<Incentive>

    /**
     * The cascade on penalty_category also removes all category rows.
     */
    @Query("DELETE FROM penalty")
    fun deleteTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComplaints(complaints: List<ComplaintData>)

    @Query("SELECT * FROM complaint_table")
    fun getAllComplaints(): List<ComplaintData>

    @Query("DELETE FROM incentive")
    fun deleteIncentiveTable()
    @Query("DELETE FROM complaint_table")
    fun deleteComplaintTable()
}
