package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`2`.Result
import deliveryapp.talbebex.`8`.DailyIssue

class DailyIssueResultUpdate(private val vm: NdVM, private val result: Result<List<DailyIssue>>) {
    suspend operator fun invoke(): Boolean {
        // Throws unless result is Success; unlike the other updates, an empty list clears existing
        // issues.
        vm.dailyIssues = (result as Result.Success).data
        vm.dailyIssueList.clear()
        // Returns false when data is empty, since nothing was added.
        return vm.dailyIssueList.addAll(result.data)
    }
}
