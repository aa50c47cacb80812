/*
 * Exposes the view model client's getDailyInstantIssue as a suspending invoke call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

class DailyInstantIssueCall(private val vm: NdVM) {
    suspend operator fun invoke() = vm.client.getDailyInstantIssue()
}
