/*
 * Integer status codes for instant orders, grouped into ranges and sets so that callers can test
 * membership with `in`. Several other constants share the same object, covering location
 * thresholds, map zoom, banner types and screen keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object InstantOrderStatus {
    // COMPLETE ORDERS
    const val CANCELLED_ORDER = 0

    /**
     * This constant has the value 0, the same as CANCELLED_ORDER, so a bare 0 only has meaning
     * next to the field it is compared with.
     */
    const val ACTION_REQUIRED_ON_LOCATION = 0
    const val NO_ACTION_REQUIRED_ON_LOCATION = 2
    // PICKED ORDERS
    const val PICKED_ORDER = 6
    const val PICKUP_ACL = 3003

    // DONE ORDERS
    const val DONE_ORDER = 8

    // NON DONE ORDERS
    const val NON_DONE_ORDER = 7
    const val PICKED_CANCELLED_ORDERS = -60

    // PICKED AND REASSIGNED ORDER
    const val PICKED_REASSIGNED_ORDER = -6

    //common constants
    val ASSIGNED_ORDERS = 1..5
    /**
     * Kotlin ranges include both ends, so this covers 1 through 6 and REASSIGNED_ORDER covers -6
     * through -1.
     */
    val ASSIGNED_PICKED_ORDER = 1..6
    val REASSIGNED_ORDER = -6..-1
    val ASSIGNED_PICKED_CANCELLED_ORDERS = intArrayOf(1, 2, 3, 4, 5, 6, -60)
    val DONE_NON_DONE_ORDERS = 7..8

    // ASSIGNED AND REASSIGNED ORDER
    val ASSIGNED_REASSIGNED_ORDER = -5..-1
    val ASSIGNED_CANCELLED_ORDERS = intArrayOf(-50, -40, -30, -20, -10, 0)
    /**
     * This concatenates the five values -5..-1 with the six cancelled codes, giving a list of 11
     * Ints.
     */
    val ASSIGNED_REASSIGNED_ASSIGNED_CANCELLED_ORDERS =
        ASSIGNED_REASSIGNED_ORDER.toList() + ASSIGNED_CANCELLED_ORDERS.toList()
    /**
     * This gives 5 + 5 + 6 = 16 values: 1..5, -5..-1, then -50, -40, -30, -20, -10 and 0.
     */
    val ASSIGNED_REASSIGNED_CANCELLED_ORDERS =
        ASSIGNED_ORDERS.toList() + ASSIGNED_REASSIGNED_ORDER.toList() + ASSIGNED_CANCELLED_ORDERS.toList()

    val PICKED_REASSIGNED_PICKED_CANCELLED_ORDERS = intArrayOf(-6, -60)
    val PICKED_REASSIGNED_CANCELLED_ORDERS = intArrayOf(6, -6, -60)

    //LOCATION REQUIRED
    const val MIN_THRESHOLD_DISTANCE = 100
    /**
     * This is a Double, so it compares against latitude or longitude values given as doubles.
     */
    const val INVALID_LOCATION = 0.0



    //Performance Insight
    const val BANNER = 1
    const val BOTTOM_SHEET = 2
    const val MAX_THRESHOLD_ACCURACY = 0.8F
    const val MIN_ZOOM_LEVEL = 9F
    const val HOME_SCREEN = "home_screen"
    const val PROFILE_SCREEN = "profile_screen"
    const val COMPLAINTS = "complaints"
    const val PAYMENTS = "payments"
    const val REFERRAL = "referral"
    const val PERFORMANCE_INSIGHTS = "performance_insights"

    const val BT_REGULAR = 1
    const val BT_INSTANT = 2
}
