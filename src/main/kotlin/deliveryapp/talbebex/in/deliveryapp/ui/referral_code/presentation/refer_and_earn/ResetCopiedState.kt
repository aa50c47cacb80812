/*
 * Clears the copied flag after 8000 ms; cancellation before then leaves it true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun resetCopiedState(isCopied: MutableState<Boolean>) {
    delay(8*1000)
    isCopied.value = false
}
