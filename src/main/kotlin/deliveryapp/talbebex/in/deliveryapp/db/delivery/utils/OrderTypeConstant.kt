/*
 * Order type strings; FNV_FROZEN is the two names joined by a comma and a space.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object OrderTypeConstant {
    const val FNV = "Fnv"
    const val FROZEN = "Frozen"
    const val DAIRY = "Dairy"
    const val MULTI_ORDER = "Multi Order"
    const val FNV_FROZEN = "Fnv, Frozen"
}
