/*
 * Receives daily issue results and drops every non-Success value silently. A success rebuilds the
 * view model's issue lists on Dispatchers.Default. vm.getSideData runs only after that update
 * returns.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssueInstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class DailyIssueCollector(private val vm: NdVM) : FlowCollector<Result<DailyIssueInstant>> {
    override suspend fun emit(result: Result<DailyIssueInstant>) {
        // Errors end here without any logging, unlike LosIssueCollector.
        result as? Result.Success ?: return
        withContext(Dispatchers.Default) {
            DailyIssueListUpdate(vm, result).invoke()
        }
        vm.getSideData()
    }
}
