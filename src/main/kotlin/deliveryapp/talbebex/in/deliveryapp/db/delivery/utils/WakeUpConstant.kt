/*
 * Default wake-up time as an "HH:mm:ss" string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object WakeUpConstant {
    const val DEFAULT_WAKE_UP_TIME = "05:00:00"
}
