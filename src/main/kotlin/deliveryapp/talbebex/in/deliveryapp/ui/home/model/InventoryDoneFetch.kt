/*
 * Asks the client which inventory entries are done for the saved time slot and run.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.ui.scan.InventoryModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID

/**
 * Falls back to slot 13 and run 1 when those preferences are absent; the Int casts throw if a
 * stored value is another type.
 */
internal suspend fun HomeVM.fetchInventoryDone(): List<InventoryModel> {
    return client.checkInventoryDone(
        preference.getFirstPreference(
            TIME_SLOT_ID,
            13
        ) as Int, preference.getFirstPreference(SELECTED_RUN, 1) as Int
    )
}
