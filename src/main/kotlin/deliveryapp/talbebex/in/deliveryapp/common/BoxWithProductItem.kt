/*
 * Immutable value of id, two texts, icon number and count, with value-based equality.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

data class BoxWithProductItem(
    val id: Int,
    val mainText: String,
    val subText: String,
    val icon: Int,
    val count:Int,
)
