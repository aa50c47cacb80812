/*
 * Ignores its Unit argument, reloads deliveries with RefreshType.NONE, then requests cash pickup
 * list data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

internal class RefreshAfterProductList(
    private val homeVM: HomeVM
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        homeVM.getAllDeliveries(RefreshType.NONE)
        homeVM.postCashPickUpListData()
    }
}
