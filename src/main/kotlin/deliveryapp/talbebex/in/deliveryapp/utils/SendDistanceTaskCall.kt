package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackRequest

/**
 * Posts the tracked distance to the server and returns the response.
 */
internal class SendDistanceTaskCall(
    private val worker: DailyWorker,
    private val distanceTrackRequest: DistanceTrackRequest,
) {
    /**
     * Nothing is caught here, so any exception from sendDistanceTask reaches the caller.
     */
    suspend operator fun invoke() =
        worker.client.sendDistanceTask(distanceTrackRequest)
}
