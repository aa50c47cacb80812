/*
 * Copies a successful result's inner list into vm.dailyIssues and refills vm.dailyIssueList with
 * it. A null or empty list leaves both unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssueInstant

class DailyIssueListUpdate(private val vm: NdVM, private val result: Result<DailyIssueInstant>) {
    suspend operator fun invoke(): Unit {
        // Throws ClassCastException unless given a Success; DailyIssueCollector checks this before
        // constructing it.
        result as Result.Success
        if (!result.data.data.isNullOrEmpty()) {
            vm.dailyIssues = result.data.data!!
            vm.dailyIssueList.clear()
            vm.dailyIssueList.addAll(result.data.data!!)
        }
    }
}
