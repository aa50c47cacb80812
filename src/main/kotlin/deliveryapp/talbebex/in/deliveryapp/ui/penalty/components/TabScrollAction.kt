/*
 * Suspending action that animates the pager to the stored page index; the coroutine scope passed
 * in is not used.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class TabScrollAction(private val pagerState: PagerState, private val index: Int): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
