/*
 * Keeps location update and travel records through a repository and raises a return-sync flag when
 * a fix falls inside a stored geofence. Writes and clears run as coroutines in viewModelScope and
 * hand back their Job. Reads are suspend functions that run in the caller's coroutine. The
 * geofence check reads its flag, radius and center from PreferenceDataStore on every call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.location_travel

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.GEOFENCING_RADIUS
import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_LATITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_CENTER_LONGITUDE
import deliveryapp.talbebex.`in`.deliveryapp.utils.SYNC_DB_RETURN_DATA
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Locale

class LocationTravelViewModel : BaseViewModel(), KoinComponent {
    /**
     * Each injected dependency is resolved lazily by Koin on first access, not when the ViewModel
     * is built.
     */
    private val repository by inject<LocationTravelRepository>()
    private val preferenceDataStore by inject<PreferenceDataStore>()
    private val localRepository by inject<LocalRepository>()
    private val client by inject<RemoteRepository>()
    private val instantVM by inject<InstantVM>()

    /**
     * Pattern gives millisecond precision with a literal T separator and no zone offset.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    /**
     * The returned Job is cancelled when the ViewModel is cleared, and callers can join it to wait
     * for the insert.
     */
    fun addLocationUpdate(locationUpdate: LocationUpdate): Job = viewModelScope.launch {
        repository.addLocationUpdate(locationUpdate)
    }

    fun addLocationTravel(locationTravel: LocationTravel): Job = viewModelScope.launch {
        repository.addLocationTravel(locationTravel)
    }


    /**
     * The clear runs asynchronously, so a caller that reads the lists right afterwards must join
     * this Job first or may still see old rows.
     */
    fun clearLocationUpdate(): Job = viewModelScope.launch {
        repository.clearLocationUpdate()
    }

    fun clearLocationTravel(): Job = viewModelScope.launch {
        repository.clearLocationTravel()
    }

    suspend fun getLocationUpdateList() = repository.getLocationUpdateList()

    suspend fun getLocationTravelList() = repository.getLocationTravelList()


    // Marks return data for sync once the location is inside the geofence around the instant center.
    suspend fun trackReturnTime(location: Location) {
        // Unset preferences fall back to false, 0 and 0.0, which leaves the check switched off.
        val isTracking =
            preferenceDataStore.getFirstPreference(IF_TRACK_DB_RETURN, false)
        val fenceRadius = preferenceDataStore.getFirstPreference(GEOFENCING_RADIUS, 0)
        val geofencingCenterLat = preferenceDataStore.getFirstPreference(
            INSTANT_CENTER_LATITUDE, 0.0
        )
        val geofencingCenterLng = preferenceDataStore.getFirstPreference(
            INSTANT_CENTER_LONGITUDE, 0.0
        )
        // A radius of 0 skips the check even when tracking is on.
        if (isTracking && fenceRadius > 0) {
            val lat = location.latitude
            val lng = location.longitude
            // The distance is compared directly with fenceRadius, so both must use the same unit.
            // With a radius of 200, a distance of 150 sets the flag and 250 does not.
            val gotDistance = Utils.getDistance(lat, lng, geofencingCenterLat, geofencingCenterLng)
            if (gotDistance <= fenceRadius) {
                // The flag is only ever set to true here and is never reset.
                preferenceDataStore.putPreference(SYNC_DB_RETURN_DATA, true)
            }

        }
    }

}
