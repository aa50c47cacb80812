/*
 * Holds one shared RowScope lambda that shows the localized OK string in the theme's textWhite
 * color. It suits a row-based slot such as a button's content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite

internal object ComposableSingletonsNdScreen10 {
  val content: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.ok),
    color = textWhite)
  }
}
