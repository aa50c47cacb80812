/*
 * Reacts to each state of a distance-upload result by setting the view model's in-flight flag and
 * writing sync markers to preferences. Loading sets the flag. Both error kinds clear it and record
 * a push error. A success whose body reports no error stores the returned pointer, the run, the
 * time slot and the last source id, marks the sent deliveries as synced and clears the collected
 * travel points. A second block passed to launchShared then shows the completion state on IO.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.content.Context

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.UpdateDeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.LastSrcData
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DISTANCE_PUSHED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_DISTANCE_PUSH_ERROR
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_DIST_SYNC_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_DIST_SYNC_TIMESLOT
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_POINTER_LOC_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.LAST_SRC_ID

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class SendDistanceTaskResultHandler(
    private val vm: HomeVM,
    private val currentRun: Int,
    private val currentTimeSlot: Int,
    private val lastSrcData: Ref.ObjectRef<LastSrcData>,
    private val updateDelivery: List<UpdateDeliveryModel>,
    private val context: Context,
) {
    operator fun invoke(scope: CoroutineScope, result: Result<DistanceTrackResponse>) {
        when (result) {
            is Result.Loading -> {
                // Stays true until one of the other three branches handles the outcome of the
                // request.
                vm.sendLocationApiHitting = true
            }
            is Result.Error -> {
                vm.sendLocationApiHitting = false
                vm.launchShared {
                    vm.preference.putPreference(IS_DISTANCE_PUSH_ERROR, true)
                }
            }
            is Result.NetworkError -> {
                vm.sendLocationApiHitting = false
                vm.launchShared {
                    vm.preference.putPreference(IS_DISTANCE_PUSH_ERROR, true)
                }
            }
            is Result.Success -> {
                // A successful call can still carry error = true, and then none of the sync
                // markers or delivery rows change.
                val error = result.data.error
                vm.launchShared({
                    if (!error) {
                        // A missing pointer is stored as 0.
                        val pointer = result.data.lastPointerLocId ?: 0
                        vm.preference.putPreference(LAST_POINTER_LOC_ID, pointer)
                        vm.preference.putPreference(LAST_DIST_SYNC_RUN, currentRun)
                        vm.preference.putPreference(LAST_DIST_SYNC_TIMESLOT, currentTimeSlot)
                        vm.preference.putPreference(IS_DISTANCE_PUSH_ERROR, false)
                        // lastSrcData is a shared reference, so this reads its element when the
                        // block runs, not when the handler was built; a null element stores 0.
                        vm.preference.putPreference(LAST_SRC_ID, lastSrcData.element?.updateId ?: 0)
                        val updatedIds: MutableList<Long> = mutableListOf()
                        updateDelivery.forEach {
                            updatedIds.add(it.id)
                        }
                        // Only the ids in the list given to this handler are passed to the
                        // repository.
                        vm.repository.updateDistSync(updatedIds)
                        vm.preference.putPreference(IS_DISTANCE_PUSHED, true)
                        vm.locationTravelViewModel.clearLocationTravel()
                    }
                }, {
                    vm.launchIO {
                        vm.showLocationComplete(context, vm.locationCompleteSuccess.value)
                    }
                })
                // Cleared on every success, whether or not the body reported an error.
                vm.sendLocationApiHitting = false
            }
        }
    }
}
