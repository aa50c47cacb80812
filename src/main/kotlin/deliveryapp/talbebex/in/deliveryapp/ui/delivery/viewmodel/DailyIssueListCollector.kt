/*
 * Collects daily-issue results, applies successful ones to the view model, then asks it to load
 * side data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class DailyIssueListCollector<T>(private val vm: NdVM) : FlowCollector<Result<List<DailyIssue>>> {
    override suspend fun emit(result: Result<List<DailyIssue>>) {
        // Results that are not Success are dropped, so neither updateDailyIssues nor getSideData
        // runs for them.
        if (result !is Result.Success) return
        // The update finishes on Dispatchers.Default before getSideData is called.
        withContext(Dispatchers.Default) { vm.updateDailyIssues(result) }
        vm.getSideData()
    }
}
