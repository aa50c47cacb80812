/*
 * Tracks the device position with the fused provider at high accuracy. It falls back to the
 * platform network provider when no valid fix arrives in time, when the fused request fails, or
 * when a fix is less accurate than locationAccuracyThreshold. startLocationTracking arms a
 * main-looper timer and the fused request; every valid fix resets the timer, is compared with
 * bestLocation, and reaches the caller only when it beats it. bestLocation, isFallbackActivated
 * and isLocationTrackingFailedFromGps are shared by the timer, both providers' callbacks and the
 * one-shot getters. stopLocationTracking removes both providers and the timer. getCurrentLocation
 * answers once from cached or last known positions without starting updates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission

import com.talbebex.cdlogger.main.CDLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.PreviousLocationState
import deliveryapp.talbebex.`in`.deliveryapp.workManager.hasPermissions
import kotlin.math.roundToInt

/**
 * locationAccuracyThreshold has two roles: a fix worse than it is inaccurate, and a new fix worse
 * than the best by more than it counts as significantly less accurate. startLocationTracking
 * replaces fallbackTimeout with its own argument before the timer first runs.
 */
class LocationTracker(
    private val context: Context,
    private val locationAccuracyThreshold: Int = 200, // Minimum accuracy in meters
    private var fallbackTimeout: Long = 30000, // Timeout in milliseconds before falling back
) {

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val mainLooper: Looper by lazy { Looper.getMainLooper() }
    /**
     * The fallback timer and the fused callback both run on the main looper.
     */
    private val fallbackHandler: Handler by lazy { Handler(mainLooper) }

    private var onNewLocationCallback: ((Location) -> Unit)? = null
    private var onLocationRequestException: ((Exception) -> Unit)? = null
    /**
     * The most preferred fix so far. New fixes must beat it before the callback fires, and the
     * getters fall back to it.
     */
    private var bestLocation: Location? = null
    /**
     * Minimum movement in metres between updates, used for both providers.
     */
    private val minRefreshDistance = 10f

    /**
     * True while network updates are requested or have been decided on. It keeps the timer and
     * inaccurate fixes from registering them a second time.
     */
    private var isFallbackActivated: Boolean = false

    private var locationRequestTime: Long = 10000
    private var locationListener: LocationListener? = null

    /**
     * Set when the fused request fails. While it is true, accurate fixes no longer switch network
     * updates off.
     */
    private var isLocationTrackingFailedFromGps = false

    /**
     * Lets the "Location found" event be logged once per stretch of fixes after a timeout.
     */
    private var previousLocationState: PreviousLocationState = PreviousLocationState.NotFound

    /**
     * Runs once fallbackTimeout passes with no valid fix, since every valid fix reschedules it. It
     * resets the state so the next fix logs "Location found" again, and starts network updates
     * only if they are not already active.
     */
    private val fallbackRunnable = Runnable {
        previousLocationState = PreviousLocationState.NotFound
        CDLogger.logEvent("Location status", "Location Fetching failed")
        if (!isFallbackActivated) {
            requestLocationUpdatesFromNetwork()
        }
    } // After X seconds, if no location is found, fallback to network


    /**
     * LocationCallback for receiving location updates from FusedLocationProviderClient.
     */
    private val locationCallback = object : LocationCallback() {
        // Only the lastLocation of each batch is handled; earlier fixes in the same result are
        // dropped.
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val curr_location: Location? = locationResult.lastLocation
            handleLocationReceived(curr_location)
        }
    }


    /**
     * Handles a received location. Updates fallback timer and determines if it's the best location.
     *
     * @param location The [Location] response received.
     */
    private fun handleLocationReceived(location: Location?) {
        // Invalid fixes are logged and dropped without resetting the timer, so a stream of them
        // still leads to the fallback.
        if (!isValidLocation(location)) {
            CDLogger.logEvent(
                "Invalid Location Found", mutableMapOf(
                    "fetched_during" to "Getting Location Updates",
                    "location_data" to location.getLocationLatLongAccInDisplayFormat()
                )
            )
            return
        } else {
            handleLocationUpdate(location!!)
        }
    }

    /**
     * A fix is rejected if either coordinate is exactly 0.0, not only at the point (0, 0).
     */
    private fun isValidLocation(location: Location?) =
        location != null && location.latitude != 0.0 && location.longitude != 0.0


    /**
     * Start tracking location updates with fallback to network provider if the GPS response takes too long or
     * Accuracy is not enough.
     *
     * @param onLocationReceived Callback invoked with the best location update.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun startLocationTracking(
        onLocationRequestException: ((Exception) -> Unit)? = null,
        locationRequestTime: Long = 10000,
        fallbackTimeout: Long = 30000,
        onLocationReceived: (Location) -> Unit
    ) {
        // The arguments are stored before the permission check, so a later network fallback uses
        // the same interval and callbacks.
        this.locationRequestTime = locationRequestTime
        this.onNewLocationCallback = onLocationReceived
        this.onLocationRequestException = onLocationRequestException
        this.fallbackTimeout = fallbackTimeout
        // If the permission check fails, the caller gets LocationPermissionNotGrantedException and
        // neither the timer nor any request is started.
        if (!context.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            CDLogger.logEvent(
                "Location Permission Not Granted", "While requesting from location updates from gps"
            )
            onLocationRequestException?.invoke(LocationPermissionNotGrantedException())
            return
        }
        // The timer is armed before the request, so a request that never delivers still falls back
        // after fallbackTimeout.
        startFallbackTimer()
        requestLocationUpdatesFromGPS()

    }

    /**
     * Requests location updates from the GPS provider.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    private fun requestLocationUpdatesFromGPS() {
        // With the default 10000 ms interval the fastest interval is 5000 ms, and updates also
        // need 10 m of movement.
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, locationRequestTime)
                .setGranularity(Granularity.GRANULARITY_FINE)
                .setMinUpdateDistanceMeters(minRefreshDistance)
                .setMinUpdateIntervalMillis(locationRequestTime / 2).build()
        try {
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback, mainLooper
            ).addOnFailureListener {
                // On failure the fused path is marked failed and the timer is stopped. Network
                // updates take over at once, with the reason logged.
                CDLogger.logEvent(
                    "Location Exception", mutableMapOf(
                        "occurred_during" to "Getting Location Updates From GPS",
                        "exception" to (it.localizedMessage?.toString()
                            ?: "Unknown error occurred")
                    )
                )
                isLocationTrackingFailedFromGps = true
                isFallbackActivated = true
                stopFallbackTimer()
                requestLocationUpdatesFromNetwork("Gps tracking failed with exception: ${it.localizedMessage}")
            }.addOnSuccessListener {
                // A later successful request clears the failed mark, so accuracy switching
                // resumes.
                isLocationTrackingFailedFromGps = false
            }
        } catch (ex: Exception) {
            // A synchronous exception is only logged. The timer armed by startLocationTracking
            // still runs, so the network fallback follows after fallbackTimeout.
            CDLogger.logEvent(
                "Location Exception", mutableMapOf(
                    "occurred_during" to "Getting Location Updates From GPS",
                    "exception" to (ex.localizedMessage?.toString() ?: "Unknown error occurred")
                )
            )

        }
    }

    /**
     * Starts the timer for GPS fallback.
     */
    private fun startFallbackTimer() {
        CDLogger.logEvent("Get location from GPS", "Location tracking started")
        resetFallbackTimer()
    }

    /**
     * Resets the fallback timer.
     */
    private fun resetFallbackTimer() {
        // Calling removeCallbacks first keeps at most one fallback run pending. Each call pushes
        // the deadline a full fallbackTimeout further.
        fallbackHandler.removeCallbacks(fallbackRunnable)
        fallbackHandler.postDelayed(fallbackRunnable, fallbackTimeout)
    }

    /**
     * Fallback to the Network provider if GPS is delayed.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    private fun requestLocationUpdatesFromNetwork(fallbackReason: String? = null) {
        // Without permission the caller is told, and isFallbackActivated is left unchanged.
        if (!context.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            onLocationRequestException?.invoke(LocationPermissionNotGrantedException())
            CDLogger.logEvent(
                "Location Permission Not Granted", "While requesting from location updates from network"
            )
            return
        }
        // Marked active before the request so the timer and handleLocationUpdate do not start
        // network updates again.
        isFallbackActivated = true
        CDLogger.logEvent(
            "Get location from network", mutableMapOf(
                "message" to "Location Tracking Started",
                "Fallback reason" to fallbackReason.toString()
            )
        )
        // Network fixes go through the same validation and best-fix logic as fused ones.
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                handleLocationReceived(location)
            }

            override fun onProviderEnabled(provider: String) {
                CDLogger.logEvent("Network Location Provider Current Status", "enabled")
            }

            override fun onProviderDisabled(provider: String) {
                CDLogger.logEvent("Network Location Provider Current Status", "disabled")
            }
        }
        try {
            // This overload delivers callbacks on the calling thread's looper. Its minimum time
            // and distance match the fused request.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                locationRequestTime,
                minRefreshDistance,
                locationListener!!
            )
        } catch (ex: Exception) {
            CDLogger.logEvent(
                "Location Exception", mutableMapOf(
                    "occurred_during" to "Getting Location Updates From Network",
                    "exception" to (ex.localizedMessage?.toString() ?: "Unknown error occurred")
                )
            )
        }
    }

    /**
     * Does nothing when no network listener is registered. Clearing the field lets a later
     * fallback register a new one.
     */
    private fun removeLocationUpdatesFromNetwork() {
        locationListener?.let {
            CDLogger.logEvent("Get location from network", "location tracking stopped")
            locationManager.removeUpdates(it)
            locationListener = null
        }
    }

    /**
     * Handles a received location update from a provider.
     * Resets the fallback timer, compares with the best location so far, and invokes callback.
     *
     * @param location The received location.
     */
    private fun handleLocationUpdate(location: Location) {
        if (previousLocationState == PreviousLocationState.NotFound) {
            CDLogger.logEvent(
                "Location status", mutableMapOf(
                    "message" to "Location found", "point" to location.getLocationLatLongAccInDisplayFormat()
                )
            )
            previousLocationState = PreviousLocationState.Found
        }
        // Each valid fix postpones the fallback timer, whether or not it beats bestLocation.
        resetFallbackTimer()
        // The caller sees only fixes that beat bestLocation. For example, a fix 2 s newer but 50 m
        // less accurate, from another provider, is dropped.
        if (isNewLocationBetterThanCurrentBest(location, bestLocation)) {
            bestLocation = location
            onNewLocationCallback?.invoke(location)
        }

        // Once the fused request has failed, network updates stay on regardless of accuracy.
        if (isLocationTrackingFailedFromGps) {
            return
        }
        // An inaccurate fix starts network updates once. An accurate fix that did not come from
        // the network provider, while the fallback is active, removes them again.
        if (isLocationInaccurate(location)) {
            CDLogger.logEvent(
                "Inaccurate Location Found", mutableMapOf(
                    "fetched_during" to "Getting Current Location",
                    "location_data" to bestLocation.getLocationLatLongAccInDisplayFormat()
                )
            )
            // For example, a 350 m fix under the default 200 m threshold starts network updates,
            // and only the first such fix does so while the flag stays set.
            if (!isFallbackActivated) {
                requestLocationUpdatesFromNetwork(fallbackReason = getLocationFallbackReason(location))
                isFallbackActivated = true
            }
        } else if (isFallbackActivated && location.provider != LocationManager.NETWORK_PROVIDER) {
            // A later accurate fix, say 15 m from GPS, removes the network listener and clears the
            // flag, so a new inaccurate fix can start it again.
            removeLocationUpdatesFromNetwork()
            isFallbackActivated = false
        }
    }

    /**
     * Cases are checked in order and the first match wins, so a disabled provider is reported
     * before low accuracy.
     */
    private fun getLocationFallbackReason(location: Location): String {
        return when {
            location.provider == LocationManager.GPS_PROVIDER && !locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            ) -> "GPS provider is disabled"

            location.provider == LocationManager.NETWORK_PROVIDER && !locationManager.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER
            ) -> "Network provider is disabled"

            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null && locationManager.getLastKnownLocation(
                LocationManager.NETWORK_PROVIDER
            ) == null -> "No last known location available"

            location.accuracy > locationAccuracyThreshold -> "Location accuracy is too low , ${location.getLocationLatLongAccInDisplayFormat()}"

            else -> "Unknown fallback reason"
        }
    }

    /**
     * Formats a fix for logging as "Point lat, long, accuracy, provider", using "N/A" for a blank
     * provider and "null" when there is no fix.
     */
    private fun Location?.getLocationLatLongAccInDisplayFormat(): String {
        return if (this == null) "null" else {
            val lat = this.latitude
            val long = this.longitude
            val acc = this.accuracy
            val provider = this.provider
            "Point $lat, $long, $acc, ${if (provider.isNullOrBlank()) "N/A" else this.provider}"
        }

    }

    /**
     * Determines whether the new location is more accurate or more recent than the existing best location.
     */
    private fun isNewLocationBetterThanCurrentBest(
        newLocation: Location?,
        currentBestLocation: Location?,
        timeDeltaThreshold: Int = 1000 * 5 // Time threshold in milliseconds
    ): Boolean {
        // A missing new fix never wins, and any present fix beats a missing best.
        if (newLocation == null)
            return false

        if (currentBestLocation == null)
            return true

        // Fixes more than 5 s apart are decided by time alone: one 6 s newer wins, and one 6 s
        // older loses.
        val timeDelta = newLocation.time.minus(currentBestLocation.time)
        val isSignificantlyNewer = timeDelta > timeDeltaThreshold
        val isSignificantlyOlder = timeDelta < -timeDeltaThreshold
        val isNewer = timeDelta > 0

        if (isSignificantlyNewer) {
            return true
        }

        if (isSignificantlyOlder) {
            return false
        }

        // Accuracy is in metres, and smaller is better. The difference is truncated to Int, so
        // 20.7 against 20.2 gives 0 and counts as equal.
        val accuracyDelta = newLocation.accuracy.minus(currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > locationAccuracyThreshold

        val isSameProvider = newLocation.provider == currentBestLocation.provider

        // Within 5 s, a new fix wins if it is more accurate, or newer and not less accurate, or
        // newer, less accurate by at most the threshold, and from the same provider. Example: 3 s
        // newer, 40 m against 20 m, same provider gives true; from a different provider it gives
        // false.
        if (isMoreAccurate) {
            return true
        } else if (isNewer && !isLessAccurate) {
            return true
        } else if (isNewer && !isSignificantlyLessAccurate && isSameProvider) {
            return true
        }
        return false
    }

    /**
     * Determines if a location has poor accuracy.
     */
    private fun isLocationInaccurate(location: Location?): Boolean {
        // A null fix counts as inaccurate. The test is strict, so exactly 200 m is still accurate.
        return location == null || location.accuracy > locationAccuracyThreshold
    }

    /**
     * Stops the fallback timer.
     */
    private fun stopFallbackTimer() {
        CDLogger.logEvent("Get location from GPS", "Location tracking stopped")
        fallbackHandler.removeCallbacks(fallbackRunnable)
    }

    /**
     * Stops all ongoing location updates and resets internal state.
     * Useful for cleaning up resources.
     */
    fun stopLocationTracking() {
        // Clears bestLocation and the fallback flag. isLocationTrackingFailedFromGps and
        // previousLocationState keep their values for a later start.
        try {
            removeLocationUpdatesFromNetwork()
            stopFallbackTimer()
            fusedLocationClient.removeLocationUpdates(locationCallback)
            bestLocation = null
            isFallbackActivated = false
        } catch (ex: Exception) {
            CDLogger.logEvent(
                "Location Exception", mutableMapOf(
                    "occurred_during" to "Stopping Location Tracking",
                    "exception" to (ex.localizedMessage?.toString() ?: "Unknown error occurred")
                )
            )
        }
    }

    /**
     * Function to get the current location based on the provided flag.
     *
     * @param isFromInstant Flag indicating whether to get the current location instantly.
     * @return The current [Location] or null if it cannot be retrieved.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun getCurrentLocation(isFromInstant: Boolean = false): Location? {
        // Neither path starts updates; both read cached or last known fixes.
        return if (isFromInstant) {
            getCurrentLocationInstant()
        } else {
            getCurrentLocationRegular()
        }
    }

    /**
     * Retrieves the current location using standard methods.
     *
     * @return The current [Location] or null if it cannot be retrieved.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    private fun getCurrentLocationRegular(): Location? {
        // Without permission, the cached bestLocation is returned instead of null.
        if (!context.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            CDLogger.logEvent(
                "Location Permission Not Granted", "While requesting from get current location"
            )
            return bestLocation
        }
        try {
            var currentLocation: Location?
            val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            val networkLocation =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // Picks the better of the two last known fixes. If both are null, the comparison
            // returns false and the null GPS fix is taken.
            currentLocation = if (isNewLocationBetterThanCurrentBest(
                    networkLocation, gpsLocation
                )
            ) networkLocation else gpsLocation
            // Invalid or inaccurate fixes are only logged here, not rejected.
            if (!isValidLocation(currentLocation)) {
                CDLogger.logEvent(
                    "Invalid Location Found", mutableMapOf(
                        "fetched_during" to "Getting Current Location",
                        "location_data" to currentLocation.getLocationLatLongAccInDisplayFormat()
                    )
                )
            } else if (isLocationInaccurate(currentLocation)) {
                CDLogger.logEvent(
                    "Inaccurate Location Found", mutableMapOf(
                        "fetched_during" to "Getting Current Location",
                        "location_data" to currentLocation.getLocationLatLongAccInDisplayFormat()
                    )
                )
            }

            // The result is merged with bestLocation and stored back, so this call can change what
            // tracking compares against next.
            currentLocation = if (isNewLocationBetterThanCurrentBest(
                    currentLocation, bestLocation
                )
            ) currentLocation else bestLocation
            bestLocation = currentLocation
            return currentLocation
        } catch (ex: Exception) {
            CDLogger.logEvent(
                "Location Exception", mutableMapOf(
                    "occurred_during" to "Getting Current Location",
                    "exception" to (ex.localizedMessage?.toString() ?: "Unknown error occurred")
                )
            )
            return bestLocation
        }

    }

    /**
     * Retrieves the current location instantly, using the locally cached best location if available.
     *
     * @return The current [Location] or null if it cannot be retrieved.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    private fun getCurrentLocationInstant(): Location? {
        // A cached best fix is returned at once, with no permission check or provider query.
        var currentLocation = bestLocation
        if (currentLocation != null) return currentLocation
        if (!context.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            CDLogger.logEvent(
                "Location Permission Not Granted", "While requesting from get current location"
            )
            return null
        }
        try {
            val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            val networkLocation =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            // Unlike the regular path, the chosen last known fix is not stored in bestLocation.
            currentLocation = if (isNewLocationBetterThanCurrentBest(
                    networkLocation, gpsLocation
                )
            ) networkLocation else gpsLocation
            if (!isValidLocation(currentLocation)) {
                CDLogger.logEvent(
                    "Invalid Location Found", mutableMapOf(
                        "fetched_during" to "Getting Current Location",
                        "location_data" to currentLocation.getLocationLatLongAccInDisplayFormat()
                    )
                )
            } else if (isLocationInaccurate(currentLocation)) {
                CDLogger.logEvent(
                    "Inaccurate Location Found", mutableMapOf(
                        "fetched_during" to "Getting Current Location",
                        "location_data" to currentLocation.getLocationLatLongAccInDisplayFormat()
                    )
                )
            }
            return currentLocation
        } catch (ex: Exception) {
            CDLogger.logEvent(
                "Location Exception", mutableMapOf(
                    "occurred_during" to "Getting Current Location",
                    "exception" to (ex.localizedMessage?.toString() ?: "Unknown error occurred")
                )
            )
            return null
        }

    }

    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Reports whether the network location provider is enabled in settings, not whether there is
     * connectivity.
     */
    fun isInternetEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

/**
 * A missing fix reads as 0.0 for each coordinate.
 */
fun Location?.getLatitude() = this?.latitude ?: 0.0

fun Location?.getLongitude() = this?.longitude ?: 0.0

/**
 * Accuracy is rounded to the nearest metre, so 12.5f becomes 13, and a missing fix gives 0.
 */
fun Location?.getAccuracy() = this?.accuracy?.roundToInt() ?: 0
