/*
 * Suspending read of the DELIVERY_AFTER_TIME preference that passes "03:00:00" as the default to
 * getFirstPreference.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_AFTER_TIME

internal suspend fun PreferenceDataStore.fetchDeliveryTime(): String =
    getFirstPreference(DELIVERY_AFTER_TIME, "03:00:00")
