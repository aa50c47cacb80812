/*
 * Keeps device location tracking running while instant delivery mode is active.
 * handleLocationUpdates polls stored flags every ten seconds and turns the tracker and the
 * location socket on or off. Each fix is stored through the travel view model and checked for
 * return tracking. While orderList holds orders, each fix is also pushed to the socket and to the
 * delivery server. Each outbound call has its own job, so a fix is dropped while the previous send
 * and its trailing delay are still running.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import com.talbebex.cdlogger.main.CDLogger
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationUpdate
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.IF_TRACK_DB_RETURN
import deliveryapp.talbebex.`in`.deliveryapp.utils.SYNC_DB_RETURN_DATA
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LocationUpdater : RapidLocationSocketService.LocationSocketStatusCallback, KoinComponent {

    private val TAG = "LocationUpdater"
    /**
     * Set only after tracking and the socket started. requestLocationUpdates returns early while
     * it is true, and removeLocationUpdates stops things only while it is true, so neither runs
     * twice in a row.
     */
    private var isLocationUpdateOn = false

    private val localStorage by inject<PreferenceDataStore>()
    private val instantViewModel by inject<InstantVM>()
    private val context by inject<Context>()
    private val locationTravelViewModel by inject<LocationTravelViewModel>()

    /**
     * Orders whose delivery points go out in every socket message; when it is empty, both server
     * sends are skipped. It is a plain mutable list read from IO coroutines, and traceModel maps
     * over a toList copy of it.
     */
    val orderList = mutableListOf<RapidLocationModelWithId>()

    fun addToModel(model: RapidLocationModelWithId) {
        Log.d("updateLocation", "addToModel${orderList.size}")
        orderList.add(model)
    }

    fun removeModel(model: RapidLocationModelWithId) {
        try {
            orderList.remove(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For each id, only the first order with that id is removed. An id with no match hits
     * return@forEach, which moves on to the next id instead of leaving the function.
     */
    fun removeModel(orderIdList: List<Long>) {
        orderIdList.forEach { orderId ->
            val order = orderList.find { it.orderId == orderId } ?: return@forEach
            removeModel(order)
        }
    }

    /**
     * Holds the polling loop. handleLocationUpdates returns at once while this job is active, so
     * repeated calls never start a second loop.
     */
    private var mainJob: Job? = null
    fun handleLocationUpdates() {
        if (mainJob?.isActive == true) return
        mainJob = CoroutineScope(Dispatchers.IO).launch {
            val isInstantActive = DataStoreHelper.getIsInstantActive(localStorage)

            if (!isInstantActive) {
                Log.i(TAG, "isNotInstantActive")
                removeLocationUpdates()
                return@launch
            }
            var instantDeliveryStarted =
                DataStoreHelper.getIsInstantDeliveryStarted(localStorage)

            // The started flag is read again after every ten-second delay, so a change in storage
            // takes effect within about ten seconds. Turning instant mode off stops tracking and
            // ends the job.
            while (true) {
                if (instantDeliveryStarted) {
                    Log.i(TAG, "isInstantDeliveryStarted: Yes")
                    requestLocationUpdates()
                } else {
                    Log.i(TAG, "isInstantDeliveryStarted: No")
                    removeLocationUpdates()
                }
                delay(10000L)
                val isInstantActiveInner = DataStoreHelper.getIsInstantActive(localStorage)
                if (!isInstantActiveInner) {
                    Log.i(TAG, "isNotInstantActive")
                    removeLocationUpdates()
                    return@launch
                }
                instantDeliveryStarted =
                    DataStoreHelper.getIsInstantDeliveryStarted(localStorage)
            }
        }
    }


    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        Log.i(TAG, "requestLocationUpdates")
        try {
            if (isLocationUpdateOn) return
            // The callback reads the started flag with runBlocking on the thread that delivers
            // fixes. Fixes that arrive after delivery stops are dropped even before the next poll
            // removes tracking; null locations are ignored.
            DeliveryApplication.appInstance.locationTracker.startLocationTracking { location ->
                val isInstantDeliveryStarted = runBlocking {
                    DataStoreHelper.getIsInstantDeliveryStarted(localStorage)
                }
                if (isInstantDeliveryStarted && location != null)
                    onNewLocation(location)
            }
            // Set only after startLocationTracking returned without throwing; the socket is opened
            // after that.
            isLocationUpdateOn = true
            RapidLocationSocketService.startWebSocket(this)
        } catch (unlikely: SecurityException) {
            // Reset so the next loop tick tries to start tracking again.
            isLocationUpdateOn = false
            CDLogger.logEvent("Location Request Error", "Error : " + unlikely.message)
            Log.e(TAG, "Lost location permission. Could not request updates. $unlikely")
        }
    }

    private fun removeLocationUpdates() {
        try {
            if (isLocationUpdateOn) {
                Log.i(TAG, "Removing location updates")
                DeliveryApplication.appInstance.locationTracker.stopLocationTracking()
                isLocationUpdateOn = false
                RapidLocationSocketService.closeWebSocket()
            }
        } catch (unlikely: SecurityException) {
            // Put back to true so a later call tries again to stop the tracker.
            isLocationUpdateOn = true
            Log.e(TAG, "Lost location permission. Could not remove updates. $unlikely")
        }
    }

    private fun onNewLocation(location: Location) {
        Log.d(TAG, "${location.latitude}, ${location.longitude}, accuracy: ${location.accuracy}")
        locationTravelViewModel.addLocationUpdate(
            LocationUpdate(
                timeStamp = Utils.getTimeStampMillis(),
                latitude = location.latitude,
                longitude = location.longitude
            )
        )
        // Runs as two separate launches, so return-time tracking does not wait on the sync check.
        locationTravelViewModel.viewModelScope.launch {
            locationTravelViewModel.trackReturnTime(location)
        }
        locationTravelViewModel.viewModelScope.launch {
            val isDBSyncOnReturn =
                localStorage.getFirstPreference(SYNC_DB_RETURN_DATA, false)
            // The flag is cleared before syncing, so later fixes do not start the sync again;
            // jobSync guards against overlap as well.
            if (isDBSyncOnReturn) {
                localStorage.putPreference(SYNC_DB_RETURN_DATA, false)
                syncDBReturnToServer()
            }
        }

        sendInstantLocationToCmsServer(location)
        sendInstantLocationToDeliveryServer(location)
    }

    private var jobDS: Job? = null
    private fun sendInstantLocationToDeliveryServer(location: Location) {
        if ((jobDS?.isActive == true) || orderList.isEmpty()) {
            Log.d(TAG, "DS New Request Skipped")
            return//Dont make new call until old job is not finished
        }

        // The ten-second delay keeps jobDS active after the request returns. At most one
        // delivery-server send therefore starts per ten seconds, however often fixes arrive.
        jobDS = CoroutineScope(Dispatchers.IO).launch {
            //Send to Delivery Server
            instantViewModel.sendLocationToServer(
                context,
                location.latitude,
                location.longitude
            )
            delay(10000L)
        }
    }

    private var jobSync: Job? = null
    private fun syncDBReturnToServer() {
        if (jobSync?.isActive == true)
            return//Dont make new call until old job is not finished
        jobSync = CoroutineScope(Dispatchers.IO).launch {
            // IF_TRACK_DB_RETURN is cleared before syncDBReturnData runs.
            localStorage.putPreference(IF_TRACK_DB_RETURN, false)
            instantViewModel.syncDBReturnData()
        }
    }


    private var job: Job? = null
    private fun sendInstantLocationToCmsServer(location: Location) {
        if ((job?.isActive == true) || orderList.isEmpty()) {
            Log.d(TAG, "Job is Active: ${job?.isActive}, orderList: ${orderList.isNotEmpty()}, CMS- New Request Skipped")
            return//Dont make new call until old job is not finished
        }

        // Same throttle as the delivery-server send, with a five-second delay after sendData.
        job = CoroutineScope(Dispatchers.IO).launch {
            val dbId = DataStoreHelper.getDeliveryBoyId(localStorage)
            // A stored id of 0 skips the send. The job ends at once, so the next fix can try
            // again.
            if (dbId == 0) {
                Log.d(TAG, "New Request Skipped")
                return@launch
            }

            val data = traceModel(dbId, location)

            Log.i(TAG, "Data Sent")

            //Send to WebSocket, i.e., Rapid Delivery
            RapidLocationSocketService.sendData(data)

            delay(5000L)
        }
    }

    /**
     * Builds the socket payload with action 1, the id widened to Long, the local time string and
     * the current fix. Accuracy is cut to an Int by dropping the fraction, so 7.9 becomes 7. The
     * payload has one geolocation entry per order.
     */
    private fun traceModel(
        dbId: Int,
        location: Location
    ): RapidLocation {
        return RapidLocation(
            action = 1,
            data = RapidLocation.Data(
                dbId.toLong(),
                getTimeString(),
                currentLocation = RapidLocation.Data.CurrentLocation(
                    accuracy = location.accuracy.toInt(),
                    latitude = location.latitude,
                    longitude = location.longitude
                ),
                geolocationData = orderList.toList().map {
                    RapidLocation.Data.GeolocationData(
                        orderId = it.orderId,
                        deliveryLocation = RapidLocation.Data.GeolocationData.DeliveryLocation(
                            latitude = it.latitude.toDoubleOrNull() ?: 0.0,
                            longitude = it.longitude.toDoubleOrNull() ?: 0.0
                        )
                    )
                }
            )
        )
    }

    /**
     * A fix taken at 9:05:03 in the morning gives a time part of T09:05:03, with no milliseconds.
     */
    private fun getTimeString(): String {
        val date = Date()
        date.time = System.currentTimeMillis()
        // Device time zone, ASCII digits, whole seconds, with no zone offset in the text.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        return dateFormat.format(date)
    }

    /**
     * removeLocationUpdates already clears the flag when it succeeds. This line also clears it
     * after a SecurityException, which would otherwise leave it true.
     */
    fun stopLocationTracking() {
        removeLocationUpdates()
        isLocationUpdateOn = false
    }

    /**
     * Only the polling loop is cancelled; send jobs already launched run to completion. Nulling
     * mainJob lets handleLocationUpdates start a new loop later.
     */
    fun stopAll() {
        stopLocationTracking()
        mainJob?.cancel()
        mainJob = null
    }

    /**
     * Socket status callbacks are received but ignored.
     */
    override fun onLocationSocketReceived(status: Boolean) {
    }

    override fun onLocationSocketResponse(opened: Boolean) {
    }
}
