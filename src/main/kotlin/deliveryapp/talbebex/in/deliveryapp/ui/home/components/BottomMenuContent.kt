/*
 * Immutable value holding a type, title and count, compared by content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

data class BottomMenuContent(val type: String, val title:String, val count:Int)
