package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model.UpdateQuantityVM

/** The delivery frequency choices of the future quantity change. */
@Composable
fun DateFieldsSection(selectedOption: MutableState<String>) = FutureQuantityChangeOptionsContent(selectedOption)()

/** A picked frequency becomes the selected one. */
internal class FutureQuantityChangeOptionSelected(private val selectedOption: MutableState<String>) : (String) -> Unit {
    override fun invoke(option: String) {
        selectedOption.value = option
    }
}

/** The minus sign of a product's count. */
@Composable
fun DecrementIcon() = Icon(painterResource(R.drawable.baseline_remove_24), "", Modifier.size(12.dp), tint = primaryColor)

/** The plus sign of a product's count. */
@Composable
fun IncrementIcon() = Icon(Icons.Filled.Add, "", Modifier.size(12.dp), tint = primaryColor)

/** The product's new future quantity. */
fun onCountChange(product: Products, newCount: Int, hasEdits: (Boolean) -> Unit) {
    product.quantity = newCount.toFloat()
}

/**
 * Saves the change as a remark for the screen before: the frequency, the dates and each product's
 * new quantity; it goes on as "Update".
 */
fun onOptionClickedButton(
    productList: List<Products>,
    viewModel: UpdateQuantityVM,
    context: Context,
    onItemClick: (String, String) -> Unit,
    selectedOption: MutableState<String>,
    selectedReason: MutableState<String>,
) {
    val end = viewModel.endDateStr.value.let { if (it == "(optional)") context.getString(R.string.to_till_further_any_notice) else "${context.getString(R.string.to_date)} $it" }
    val products = productList.filter { it.quantity > 0 }.joinToString { "${it.name} x ${it.quantity.toInt()}" }
    onItemClick("Update", "Quantity change (${selectedOption.value}) from ${viewModel.startDateStr.value} $end: $products")
}
