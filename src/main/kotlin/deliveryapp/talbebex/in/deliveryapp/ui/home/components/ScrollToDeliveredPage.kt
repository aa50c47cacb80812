/*
 * Animates the pager to the given page and suspends until the scroll finishes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToDeliveredPage(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.animateScrollToPage(index)
}
