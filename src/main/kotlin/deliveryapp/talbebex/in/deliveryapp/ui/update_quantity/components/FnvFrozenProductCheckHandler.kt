/*
 * Checks or unchecks every non-null product in fnvProductList, then passes the same flag to
 * hasEdits, so unchecking them all reports false rather than an edit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM

internal class FnvFrozenProductCheckHandler(
    private val viewModel: UpdateQuantityVM,
    private val hasEdits: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.fnvProductList.value.forEach { product ->
            product?.isChecked = isChecked
        }
        hasEdits(isChecked)
    }
}
