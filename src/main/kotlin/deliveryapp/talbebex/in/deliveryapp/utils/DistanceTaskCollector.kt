/*
 * Consumes the results of a distance push and records the outcome in preferences and local
 * storage. Loading is ignored, and an error or network error raises the push-error flag. A success
 * whose body reports no error clears that flag, stores the sync progress, marks the given
 * deliveries as distance-synced and clears the recorded location travel. A success that carries
 * the server error flag writes nothing, so the error flag keeps its previous value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LastSrcData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class DistanceTaskCollector(
    private val worker: DailyWorker,
    private val lastSrcData: Ref.ObjectRef<LastSrcData?>,
    private val currentRun: Int,
    private val timeslot: Int,
    private val updateDelivery: List<UpdateDeliveryModel>
) : FlowCollector<Result<DistanceTrackResponse>> {

    override suspend fun emit(value: Result<DistanceTrackResponse>) {

        when (value) {
            is Result.Loading -> {
            }
            is Result.Error -> {
                worker.preferenceDataStore.putPreference(IS_DISTANCE_PUSH_ERROR, true)
            }
            is Result.NetworkError -> {
                worker.preferenceDataStore.putPreference(IS_DISTANCE_PUSH_ERROR, true)
            }
            is Result.Success -> {
                // Sync progress is stored only when the server reports no error
                if (!value.data.error) {
                    worker.preferenceDataStore.putPreference(
                        IS_DISTANCE_PUSH_ERROR,
                        false
                    )
                    // A missing pointer id from the server is stored as 0, as is a null source
                    // data or update id below.
                    worker.preferenceDataStore.putPreference(
                        LAST_POINTER_LOC_ID,
                        value.data.lastPointerLocId ?: 0
                    )
                    worker.preferenceDataStore.putPreference(
                        LAST_SRC_ID,
                        lastSrcData.element?.updateId ?: 0
                    )
                    worker.preferenceDataStore.putPreference(LAST_DIST_SYNC_RUN, currentRun)
                    worker.preferenceDataStore.putPreference(LAST_DIST_SYNC_TIMESLOT, timeslot)
                    // Each delivery passed to the constructor is flagged by its id as
                    // distance-synced.
                    worker.localRepository.updateDistSync(updateDelivery.map { it.id }.toMutableList())
                    worker.preferenceDataStore.putPreference(IS_DISTANCE_PUSHED, true)
                    worker.locationTravelViewModel.clearLocationTravel()
                }
            }
            else -> {
            }
        }
    }

}
