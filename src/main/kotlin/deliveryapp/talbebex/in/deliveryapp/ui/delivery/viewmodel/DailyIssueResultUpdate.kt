/*
 * Overwrites vm.dailyIssues and refills vm.dailyIssueList from a successful list result, even an
 * empty one, and returns what addAll reports.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue

class DailyIssueResultUpdate(private val vm: NdVM, private val result: Result<List<DailyIssue>>) {
    suspend operator fun invoke(): Boolean {
        // The cast throws ClassCastException for any non-Success result.
        vm.dailyIssues = (result as Result.Success).data
        vm.dailyIssueList.clear()
        return vm.dailyIssueList.addAll(result.data)
    }
}
