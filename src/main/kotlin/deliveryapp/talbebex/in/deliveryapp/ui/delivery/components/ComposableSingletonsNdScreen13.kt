/*
 * Holds one shared composable lambda that draws nothing when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNdScreen13 {
  val content: @Composable () -> Unit = {
  }
}
