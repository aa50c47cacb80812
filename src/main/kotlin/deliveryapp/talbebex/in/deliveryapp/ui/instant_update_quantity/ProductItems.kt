/*
 * Data for one product row; type defaults to "FNB", and hasEdits is the only var.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

data class ProductItems(
    val id: Int,
    val headText: String,
    val subText: String,
    val icon: Int,
    val count: Int,
    val type: String = "FNB",
    var hasEdits: Boolean = false
)
