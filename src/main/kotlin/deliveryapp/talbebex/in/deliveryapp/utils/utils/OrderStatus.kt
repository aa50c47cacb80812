/*
 * Integer order status codes as constants and ranges, so callers can test membership with in.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

import kotlin.ranges.IntRange

object OrderStatus {

    // Numeric order status codes and the ranges grouping them
    val ASSIGNED_ORDERS: IntRange = 1..5
    const val CANCELLED_ORDER = 0
    /**
     * Spans 0 to 5: the cancelled code plus every assigned code.
     */
    val ASSIGNED_CANCELLED_ORDERS: IntRange = CANCELLED_ORDER..5
    const val NOT_DELIVERED_ORDER = 7
    const val DELIVERED_ORDER = 8
    const val PICKED_ORDER = 6
    /**
     * Covers 7 and 8 only, so picked (6) lies outside.
     */
    val DONE_ORDERS: IntRange = NOT_DELIVERED_ORDER..DELIVERED_ORDER
    val PACKAGING_NOT_DONE: IntRange = 1..3
}
