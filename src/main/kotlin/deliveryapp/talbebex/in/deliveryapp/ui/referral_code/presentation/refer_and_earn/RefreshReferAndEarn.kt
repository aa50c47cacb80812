/*
 * Marks a pull-to-refresh as active, reloads unless a load is already running, and clears the flag
 * after a fixed 100 ms rather than when the load completes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

 internal suspend fun refreshReferAndEarn(
    isLoading: Boolean,
     viewModel: ReferAndEarnViewModel,
     businessType: Int,
    isRefreshing: MutableState<Boolean>,
 ) {
        isRefreshing.value = true
        if (!isLoading) {
            viewModel.getReferAndEarnData(businessType = businessType)
        }
        delay(100)
        isRefreshing.value = false
    }
