/*
 * Receives los issue results and logs errors under the los_issue tag. It drops other non-Success
 * values. A success updates the view model's issue lists on Dispatchers.Default, then calls
 * vm.getSideData. It writes the same vm fields as DailyIssueCollector, so the last collector to
 * emit a non-empty list decides their contents.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssueInstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class LosIssueCollector(private val vm: NdVM) : FlowCollector<Result<DailyIssueInstant>> {
    override suspend fun emit(result: Result<DailyIssueInstant>) {

        if (result !is Result.Success) {
            if (result is Result.Error) {
                Log.e("los_issue", result.detail.toString())
            }
            return
        }

        withContext(Dispatchers.Default) {
            LosIssueListUpdate(vm, result).invoke()
        }
        // Runs only after the list update finishes, because withContext suspends until its block
        // returns.
        vm.getSideData()
    }
}
