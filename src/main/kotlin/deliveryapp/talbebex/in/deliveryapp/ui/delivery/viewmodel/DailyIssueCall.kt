/*
 * Exposes the view model client's getDailyIssue as a suspending invoke call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

class DailyIssueCall(private val vm: NdVM) {
    suspend operator fun invoke() = vm.client.getDailyIssue()
}
