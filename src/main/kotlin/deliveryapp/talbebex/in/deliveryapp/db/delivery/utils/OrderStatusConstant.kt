/*
 * Display strings for order completion states.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object OrderStatusConstant {
    const val DONE = "Done"
    const val DONE_WITH_REMARK = "Done with remark"
    const val NOT_DELIVERED = "Not Delivered"
}
