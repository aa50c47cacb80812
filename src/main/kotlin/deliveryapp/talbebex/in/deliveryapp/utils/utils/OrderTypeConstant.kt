/*
 * String labels for order categories, including the combined label "Fnv, Frozen" and one for multi
 * orders.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

object OrderTypeConstant {
    const val FROZEN = "Frozen"
    const val DAIRY = "Dairy"
    const val FNV = "Fnv"
    const val FNV_FROZEN = "Fnv, Frozen"
    const val MULTI_ORDER = "Multi Order"
}
