/*
 * Passes reads, inserts and clears of location update and location travel records straight through
 * to the injected LocationTravelDao, with no logic of its own. Every method is a suspend function,
 * so callers must run inside a coroutine. Results and exceptions come back unchanged from the DAO.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.location_travel

import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.LocationTravelDao

class LocationTravelRepository  constructor(private val locationTravelDao: LocationTravelDao) {

    suspend fun getLocationUpdateList():  List<LocationUpdate> = locationTravelDao.getLocationUpdateList()

    suspend fun getLocationTravelList():  List<LocationTravel> = locationTravelDao.getLocationTravelList()

    /**
     * Removes only the location update records. Travel records are cleared separately by
     * clearLocationTravel.
     */
    suspend fun clearLocationUpdate()  = locationTravelDao.clearLocationUpdate()

    suspend fun clearLocationTravel()  = locationTravelDao.clearLocationTravel()

    suspend fun addLocationUpdate(locationUpdate: LocationUpdate)  = locationTravelDao.addLocationUpdate(locationUpdate = locationUpdate)

    suspend fun addLocationTravel(locationTravel: LocationTravel)  = locationTravelDao.addLocationTravel(locationTravel = locationTravel)
}
