package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Returns a RowScope lambda, so it fits a Button's content slot.
 */
fun completeRouteLabel(): @Composable RowScope.() -> Unit = {
    Text("Complete your route")
}
