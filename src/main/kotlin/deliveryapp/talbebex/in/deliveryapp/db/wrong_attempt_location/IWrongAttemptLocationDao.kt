/*
 * Saves and reads wrong-attempt location rows through Room, filtered by feature type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.wrong_attempt_location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Both methods suspend, so callers need a coroutine or suspend function.
 */
@Dao
interface IWrongAttemptLocationDao {
    /**
     * A row with the same orderId, timeStamp and featureType replaces the stored one; returns the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addWrongAttemptLocationList(wrongAttemptLocationData: WrongAttemptLocationLocalEntity): Long

    /**
     * Yields an empty list when no row matches.
     */
    @Query("SELECT * FROM LOS_WRONG_ATTEMPT_LOCATION WHERE featureType = :featureType")
    suspend fun getWrongAttemptLocationList(featureType : String): List<WrongAttemptLocationLocalEntity>

}
