/*
 * Records the "delivery conditions not met" preference for the given delivery in the view model,
 * then calls onClick with "ScanProduct".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel

internal class DeliveryConditionsNotMetPrefAction(
    private val viewModel: ScannableNonScannableProductVM,
    private val deliveryModel: DeliveryModel,
    private val onClick: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        viewModel.setDeliveryConditionsNotMetPref(deliveryModel)
        onClick("ScanProduct")
    }
}
