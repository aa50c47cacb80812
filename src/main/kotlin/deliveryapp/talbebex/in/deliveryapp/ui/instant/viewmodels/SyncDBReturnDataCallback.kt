package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.live_location_update.DistanceTrackResponse

/**
 * Handles the reply to the return-trip upload (last order back to the centre). An accepted
 * upload ends the return tracking; a failed one keeps IF_TRACK_DB_RETURN set so the trip is sent
 * again, and both release the sync guard.
 */
internal fun InstantVM.syncDBReturnDataCallback(result: Result<DistanceTrackResponse>) {
    when (result) {
        is Result.Loading -> {}
        is Result.Error -> launchShared({ trackDbReturnSuccess(this) })
        is Result.NetworkError -> launchShared({ trackDbReturnSuccessAgain(this) })
        is Result.Success -> launchShared({ finishDbReturnSync(result.data.error, this) })
    }
}
