package deliveryapp.talbebex.`in`.deliveryapp.workManager

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LocationWorker(
    private val context: Context,
    param: WorkerParameters
) : CoroutineWorker(context, param), KoinComponent {
    private val locationClient: FusedLocationProviderClient = LocationServices
        .getFusedLocationProviderClient(context)
    private val localRepository: LocalRepository by inject()

    override suspend fun doWork(): Result {
        val isFromSplash = inputData.getBoolean("isFromSplash", false)
        // runAttemptCount starts at 0, so up to three attempts run before giving up.
        if (runAttemptCount > 2) {
            return Result.failure()
        }

        if (!context.hasPermissions(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION
            )
        ) {
            // Missing either permission fails without retry, since another attempt would not grant
            // it.
            return Result.failure()
        }

        return try {
            // A 20 s timeout and a null location from a successful fix both end in retry; the
            // timeout cancels getLocation, which cancels the pending request.
            val taskResult = withTimeoutOrNull(20000) {
                getLocation()
            } ?: return Result.retry()

            // Only when not started from the splash screen, re-check the location of inaccurate deliveries
            if (!isFromSplash) {
                // Accuracy is the Location radius in metres; fixes of 100 m or worse never touch
                // stored deliveries.
                if (taskResult.accuracy < 100F) {
                    updateUnSyncDeliveriesLatLng(
                        taskResult.latitude,
                        taskResult.longitude,
                        taskResult.accuracy
                    )
                }
            }
            Result.success()
        } catch (exception: Exception) {
            // A failure reported by the location task also lands here and is retried.
            return Result.retry()
        }

    }

    /**
     * This method validate all the delivery if it is Inaccurate in order to make location accurate or not
     * @param currLat -> Latitude
     * @param currLong -> Longitude
     * @param currAccuracy -> Accuracy of Location provided
     */
    private suspend fun updateUnSyncDeliveriesLatLng(
        currLat: Double,
        currLong: Double,
        currAccuracy: Float
    ) {
        val unSyncDeliveries = localRepository.getInAccurateLocationDeliveries() ?: return
        val locationGranted = convertLatLngIntoLocation(latitude = currLat, longitude = currLong)

        for (dmObj in unSyncDeliveries) {
            val currLatLng = dmObj.location?.split(",")
            // Needs at least "lat,long"; parts after the second are ignored.
            if (currLatLng.isNullOrEmpty() || currLatLng.size <= 1) continue

            val assignedLat = currLatLng[0].toDoubleOrNull() ?: continue
            val assignedLong = currLatLng[1].toDoubleOrNull() ?: continue

            val assignedLocation =
                convertLatLngIntoLocation(latitude = assignedLat, longitude = assignedLong)
            val deliveryLat = dmObj.latitude?.toDoubleOrNull() ?: continue
            val deliveryLong = dmObj.longitude?.toDoubleOrNull() ?: continue
            val deliveryLatLng =
                convertLatLngIntoLocation(latitude = deliveryLat, longitude = deliveryLong)

            val assignedDistanceFromDelivery = assignedLocation.distanceTo(deliveryLatLng)
            // With the assigned point 500 m from the delivery, a fix within 400 m of the assigned
            // point updates the coordinates; otherwise only the flag is updated.
            val grantedLocation = assignedLocation.distanceTo(locationGranted)
            // Now as per formula when grantedLocation will be less than assignedDistance fro Delivery.
            // It means between current fetched location and AssignedLatLng delivery location exists.
            // Now from target assignedLatLng to delivery
            // So to know this target under range or not, take assignedDistanceFromDelivery and multiple 80%
            // If grantedLocation <= assignedDistanceFromDelivery * 80% this means grantedLocation is under the range of 80% of target lat long
            if (grantedLocation <= assignedDistanceFromDelivery * 0.8F) {
                // Accuracy is truncated to whole metres, and a delivery without id is sent as -1.
                localRepository.updateDeliveryLatLng(
                    currLat.toString(),
                    currLong.toString(),
                    currAccuracy.toInt(),
                    dmObj.id ?: -1
                )
            } else {
                localRepository.updateDeliveryLocationFlag(dmObj.id?.toLong() ?: -1)
            }
        }
    }

    /**
     * This is a helper method to convert lat Long to Location
     * @param name -> Name of Location provider which we need to set
     * @param latitude -> Latitude
     * @param longitude -> Longitude
     * @return Location object created from parameters passed
     */
    private fun convertLatLngIntoLocation(
        name: String? = "",
        latitude: Double,
        longitude: Double
    ) = Location(name).also {
        it.latitude = latitude
        it.longitude = longitude
    }


    private suspend fun getLocation(): Location? = suspendCancellableCoroutine { cancellableContinuation ->
        val cancellationTokenSource = CancellationTokenSource()
        val task = locationClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token
        )

        // Success can deliver a null location; that null flows to the timeout's elvis and causes a
        // retry.
        task.addOnSuccessListener { location ->
            cancellableContinuation.resume(location)
        }.addOnFailureListener { exception ->
            cancellableContinuation.resumeWithException(exception)
        }

        // Releases the location request when the coroutine is cancelled, as on timeout.
        cancellableContinuation.invokeOnCancellation {
            cancellationTokenSource.cancel()
        }
    }
}
