/*
 * Integer order status codes, and groups of them used for membership checks: ranges hold
 * contiguous codes, while arrays and lists hold scattered ones.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

const val CANCELLED_ORDER = 0
const val PICKED_ORDER = 6
const val NON_DONE_ORDER = 7
const val DONE_ORDER = 8
const val PICKED_REASSIGNED_ORDER = -6
const val PICKED_CANCELLED_ORDERS = -60

val ASSIGNED_ORDERS = 1..5
/**
 * This range includes -6, the picked-reassigned code, which the -5..-1 range below leaves out.
 */
val REASSIGNED_ORDERS = -6..-1
val ASSIGNED_PICKED_ORDER = 1..6
val PACKAGING_NOT_DONE_ORDERS = 1..3

val DONE_NON_DONE_ORDERS = 7..8
val ASSIGNED_REASSIGNED_ORDER = -5..-1
val ASSIGNED_CANCELLED_ORDERS = intArrayOf(-50, -40, -30, -20, -10, 0)
val ASSIGNED_PICKED_CANCELLED_ORDERS = intArrayOf(1, 2, 3, 4, 5, 6, PICKED_CANCELLED_ORDERS)
val PICKED_REASSIGNED_CANCELLED_ORDERS = intArrayOf(
    PICKED_ORDER,
    PICKED_REASSIGNED_ORDER,
    PICKED_CANCELLED_ORDERS
)
val PICKED_REASSIGNED_PICKED_CANCELLED_ORDERS = intArrayOf(
    PICKED_REASSIGNED_ORDER,
    PICKED_CANCELLED_ORDERS
)
val ASSIGNED_REASSIGNED_ASSIGNED_CANCELLED_ORDERS =
    ASSIGNED_REASSIGNED_ORDER.toList() + ASSIGNED_CANCELLED_ORDERS.toList()
/**
 * Concatenates 1..5, -5..-1 and the six assigned-cancelled codes into a 16-element list.
 */
val ASSIGNED_REASSIGNED_CANCELLED_ORDERS =
    ASSIGNED_ORDERS.toList() + ASSIGNED_REASSIGNED_ORDER.toList() + ASSIGNED_CANCELLED_ORDERS.toList()
/**
 * Yields -60, -50, -40, -30, -20, -10, 0 in that order.
 */
val CANCELLED_ORDERS = intArrayOf(PICKED_CANCELLED_ORDERS) + ASSIGNED_CANCELLED_ORDERS

const val HP_NOT_DELIVER = "NonDelivery"
const val HP_LATE_DELIVERY = "LateDelivery"
/**
 * Int.MIN_VALUE lies outside every code above.
 */
const val UNDEFINED_INT = Int.MIN_VALUE
