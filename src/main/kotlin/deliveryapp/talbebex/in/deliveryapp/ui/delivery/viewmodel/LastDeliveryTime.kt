/*
 * Reads the stored CONSECUTIVE_DELIVERY_THRESHOLD_TIME preference as a Long, returning 0 when
 * nothing is stored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import deliveryapp.talbebex.`in`.deliveryapp.utils.CONSECUTIVE_DELIVERY_THRESHOLD_TIME

internal suspend fun DeliveryDetailsVM.getLastDeliveryTime(): Long {
    return (preference.getFirstPreference(
        CONSECUTIVE_DELIVERY_THRESHOLD_TIME,
        0.toLong()
    ) as Long)
}
