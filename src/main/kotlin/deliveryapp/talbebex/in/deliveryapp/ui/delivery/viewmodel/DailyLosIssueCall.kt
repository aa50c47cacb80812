/*
 * Exposes the view model client's getDailyLosIssue as a suspending invoke call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

class DailyLosIssueCall(private val vm: NdVM) {
    suspend operator fun invoke() = vm.client.getDailyLosIssue()
}
