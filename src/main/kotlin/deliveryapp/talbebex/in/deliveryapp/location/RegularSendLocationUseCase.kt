/*
 * invoke starts the tracker with a callback, and each fix from that callback goes to sendLocation.
 * sendLocation runs SendLocationToRegularServerUseCase with the regular client on an IO coroutine.
 * A fix that arrives while the previous send is running is dropped. stopAll ends tracking and the
 * pending send together.
 */
package deliveryapp.talbebex.`in`.deliveryapp.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.talbebex.cdlogger.main.CDLogger
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.data_source.remote.AppClientHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.LocationTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Regular mode of DeliveryLocationService: tracks the location and sends each new fix to the
 * delivery server, one call at a time.
 */
class RegularSendLocationUseCase(private val locationTracker: LocationTracker) : KoinComponent {

    /**
     * Both dependencies are resolved through Koin the first time they are used.
     */
    private val appClientHelper by inject<AppClientHelper>()
    private val sendLocationToRegularServerUseCase by inject<SendLocationToRegularServerUseCase>()
    private var job: Job? = null

    @SuppressLint("MissingPermission")
    operator fun invoke(context: Context) {
        // If startLocationTracking throws SecurityException, the error is only logged and tracking
        // never starts.
        try {
            locationTracker.startLocationTracking { location -> sendLocation(location) }
        } catch (e: SecurityException) {
            CDLogger.logEvent("Location Request Error", "Error : " + e.message)
        }
    }

    private fun sendLocation(location: Location) {
        // A busy send causes the fix to be discarded, not queued. For example, if a fix arrives
        // while an earlier send is still running, it is lost.
        if (job?.isActive == true) return //Dont make new call until old job is not finished
        // A new scope is made on each call, so the job reference is the only way to cancel the
        // send.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                sendLocationToRegularServerUseCase(appClientHelper.regularClient, location)
            } catch (e: Exception) {
                // The failure is logged and the job then completes, so the next fix can be sent.
                CDLogger.logEvent("Regular location not sent", e.stackTraceToString())
            }
        }
    }

    fun stopLocationTracking() = locationTracker.stopLocationTracking()

    /**
     * stopLocationTracking alone leaves a running send going. Clearing job lets a later
     * sendLocation start fresh.
     */
    fun stopAll() {
        stopLocationTracking()
        job?.cancel()
        job = null
    }
}
