/*
 * Packages the scan bottom bar as a callable composable and passes each string action the bar
 * emits unchanged to the given onClick handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ScanProductBottomBarContent(
    private val viewModel: ScanProductVM,
    private val onClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        ScanProductBottomBar(
            modifier = Modifier,
            viewModel = viewModel,
            onAction = { action -> onClick(action) }
        )
    }
}
