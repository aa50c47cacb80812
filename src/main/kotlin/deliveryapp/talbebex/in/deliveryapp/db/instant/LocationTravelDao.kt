/*
 * Room DAO that saves travel and location-update rows one at a time, returns every stored row of
 * each table, and empties each table as a whole.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.instant

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate

@Dao
interface LocationTravelDao {

    /**
     * REPLACE overwrites a stored row with the same primary key instead of failing, and the update
     * insert below behaves the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLocationTravel(locationTravel: LocationTravel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLocationUpdate(locationUpdate: LocationUpdate)

    @Query("DELETE FROM location_travel")
    suspend fun clearLocationTravel()

    @Query("DELETE FROM location_update")
    suspend fun clearLocationUpdate()

    @Query("SELECT * FROM location_travel")
    suspend fun getLocationTravelList() : List<LocationTravel>

    @Query("SELECT * FROM location_update")
    suspend fun getLocationUpdateList() : List<LocationUpdate>
}
