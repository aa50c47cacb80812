/*
 * Suspending task that, for each id in the view model's complaint id list, saves that id's
 * selected option text as a remark for one delivery.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

internal class ComplaintResolutionUpdater(
    private val vm: HomeVM,
    private val deliveryId: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        vm.totalComplaintIds.forEach {
            vm.updateDbRemark(
                remark = vm.selectedComplaintOptions[it].toString(),
                id = it,
                deliveryId = deliveryId
            )
        }
    }

}
