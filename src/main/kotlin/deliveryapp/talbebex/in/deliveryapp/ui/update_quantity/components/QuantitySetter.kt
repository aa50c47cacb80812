/*
 * Writes the picked count to the product as a float, so 3 becomes 3.0, then always flags an edit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

internal class QuantitySetter(
    private val productItem: Products,
    private val hasEdits: (Boolean) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        productItem.quantity = value.toFloat()
        hasEdits(true)
    }
}
