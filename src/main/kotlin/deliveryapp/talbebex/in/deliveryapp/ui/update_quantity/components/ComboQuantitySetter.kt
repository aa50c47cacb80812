/*
 * Handles a quantity pick for a combo product: it writes the value to the product as a float,
 * copies the stored quantity into the shared comboParentQty state, then reports an edit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.runtime.MutableFloatState

import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products

internal class ComboQuantitySetter(
    private val productItem: Products,
    private val hasEdits: (Boolean) -> Unit,
    private val comboParentQty: MutableFloatState,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        productItem.quantity = value.toFloat()
        comboParentQty.floatValue = productItem.quantity.toFloat()
        hasEdits(true)
    }
}
