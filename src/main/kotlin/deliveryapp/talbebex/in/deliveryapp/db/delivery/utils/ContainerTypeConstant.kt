/*
 * String keys for container categories; FROZEN and FNV match the order type strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object ContainerTypeConstant {
    const val MILK_AND_MIK_PRODUCTS = "milk_and_milk_products"
    const val STAPLES_AND_PULSES = "staples_and_pulses"
    const val FROZEN = "Frozen"
    const val FNV = "Fnv"
}
