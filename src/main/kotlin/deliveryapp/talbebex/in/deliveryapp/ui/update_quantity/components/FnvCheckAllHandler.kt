/*
 * Sets isChecked to the given value on each non-null product in the view model's fnvProductList,
 * skipping null entries, and reports no edit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM

internal class FnvCheckAllHandler(
    private val viewModel: UpdateQuantityVM,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.fnvProductList.value.forEach { product ->
            product?.isChecked = isChecked
        }
    }
}
