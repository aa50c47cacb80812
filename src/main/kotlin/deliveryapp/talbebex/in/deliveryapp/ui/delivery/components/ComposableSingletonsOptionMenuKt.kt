/*
 * Holds one reusable composable lambda, a white close icon from Material's default icon set, for
 * slots that take a no-argument composable; because it is a var, it can be reassigned.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$OptionMenuKt` {
  internal var closeIcon: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.Default.Close,
          contentDescription = "content description",
          tint = Color.White,
      )
    }
}
