/*
 * Holds one product row's texts, icon, count and type; the type defaults to FNB.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

data class ProductItem(val id: Int, val HeadText: String, val SubText: String, val icon: Int, val count: Int, val type: String = "FNB")
