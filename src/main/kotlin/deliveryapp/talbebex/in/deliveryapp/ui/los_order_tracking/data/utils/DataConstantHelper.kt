/*
 * Holds two compile-time string constants used as app version and date parameter keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils

object DataConstantHelper {

    const val APP_VERSION_PARAMETER = "app_version"
    const val DATE_PARAMETER = "date"

}
