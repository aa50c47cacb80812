/*
 * Wraps a Material Scaffold, so callers fill its top bar, body and bottom bar slots.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun GenericToolBar(
    topBarContent: @Composable () -> Unit,
    content: @Composable (innerPadding: PaddingValues) -> Unit,
    bottomBarContent: @Composable () -> Unit,
) {
    // The body receives the Scaffold's inner padding and should apply it to stay clear of the
    // bars.
    Scaffold(
        topBar = topBarContent,
        bottomBar = bottomBarContent,
        content = content
    )
}
