/*
 * Integer identifiers 1 to 3 for list and remark screens.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object ScreenType {
    val PENDING_LIST = 1
    val REMARK = 2
    val DONE_LIST = 3
}
