/*
 * Jumps a ScrollState to its maxValue without animation; call it from a coroutine.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.foundation.ScrollState

suspend fun ScrollToBottom(scroll: ScrollState) {
    scroll.scrollTo(scroll.maxValue)
}
