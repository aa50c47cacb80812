/*
 * Defines the composable content of the OK button, white "OK" text, as a reusable lambda that runs
 * inside a button's row scope.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite

object ComposableSingletonsScanDemandScanFragment {
  // Content of the "OK" button.
  internal val okButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "OK", color = textWhite)
  }
}
