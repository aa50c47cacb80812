/*
 * Applies the same update as DailyIssueListUpdate: a non-empty list replaces vm.dailyIssues and
 * vm.dailyIssueList, while null or empty keeps the current data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssueInstant

class LosIssueListUpdate(private val vm: NdVM, private val result: Result<DailyIssueInstant>) {
    suspend operator fun invoke(): Unit {
        // Throws ClassCastException unless given a Success; LosIssueCollector checks this before
        // constructing it.
        result as Result.Success
        if (!result.data.data.isNullOrEmpty()) {
            vm.dailyIssues = result.data.data!!
            vm.dailyIssueList.clear()
            vm.dailyIssueList.addAll(result.data.data!!)
        }
    }
}
