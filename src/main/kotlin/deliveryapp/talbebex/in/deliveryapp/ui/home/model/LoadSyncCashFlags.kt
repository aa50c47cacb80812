/*
 * Fills the caller-owned refs that onCashSync reads, from stored preference flags and the cash
 * last-sync time, so call it first.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlin.jvm.internal.Ref

internal suspend fun HomeVM.loadSyncCashFlags(
    isRoutePushed: Ref.BooleanRef,
    isUpdateSyncOn: Ref.BooleanRef,
    lastSyncTime: Ref.LongRef
) {
    isRoutePushed.element = DataStoreHelper.isRootPushed(preference)
    isUpdateSyncOn.element = DataStoreHelper.isUpdateSyncOn(preference)
    lastSyncTime.element = getCashLastSyncTime()
}
