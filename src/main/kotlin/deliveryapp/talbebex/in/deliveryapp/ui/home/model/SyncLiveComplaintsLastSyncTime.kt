/*
 * Reads when complaints were last fetched, falling back to 0 when nothing is stored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.utils.COMPLAINT_LAST_FETCHED_AT

internal suspend fun HomeVM.fetchComplaintsLastSyncTime(): Long =
    preference.getFirstPreference(COMPLAINT_LAST_FETCHED_AT, 0L)
