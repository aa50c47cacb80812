/*
 * Scrolls a FAQ item into view and, only after that suspending scroll returns, sets the item's
 * focus-request flag to true on the main dispatcher.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bringFaqItemIntoView(
    bringIntoViewRequester: BringIntoViewRequester,
    isFocusRequested: MutableState<Boolean>,
) {
    bringIntoViewRequester.bringIntoView()
    withContext(Dispatchers.Main) {
        isFocusRequested.value = true
    }
}
