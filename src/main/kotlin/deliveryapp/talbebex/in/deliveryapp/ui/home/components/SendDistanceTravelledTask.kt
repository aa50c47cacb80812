/*
 * Reads the current run id and the selected time slot id from HomeVM's integer state, then passes
 * them with the context to sendDistanceTask.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.sendDistanceTask

internal suspend fun sendDistanceTravelled(
    viewModel: HomeVM,
    context: Context,
) {
    val polyRunId = viewModel.currentRun.intValue
    val polysideId = viewModel.selectedTimeSlotId.intValue

    viewModel.sendDistanceTask(context, polyRunId, polysideId)
}
