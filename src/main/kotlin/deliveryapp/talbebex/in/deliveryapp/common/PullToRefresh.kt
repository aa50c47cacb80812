/*
 * Wraps composable content in a full-size box that calls the caller's refresh callback on a
 * pull-down gesture and shows a spinner at top center. The caller owns the refresh state: its
 * refreshing flag feeds both the pull state and the indicator, so the spinner stays visible until
 * the caller sets the flag back to false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T : Any> PullToRefreshLayout(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable (PaddingValues) -> T,
) {
    val isRefreshing = refreshing
    // Keyed on onRefresh, so the wrapper is rebuilt only when a different callback is passed.
    val onRefreshWrapped: () -> Unit = remember(onRefresh) {
        {
            // The caller reports loading progress through the refreshing parameter.
            onRefresh()
        }
    }

    val state = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefreshWrapped
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(state)) {
        // Drawn before the indicator so the spinner sits on top of the content; the padding passed
        // in is always zero.
        content(PaddingValues(0.dp))
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
