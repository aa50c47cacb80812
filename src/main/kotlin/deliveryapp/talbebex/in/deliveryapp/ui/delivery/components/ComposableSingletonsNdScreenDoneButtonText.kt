/*
 * Holds one shared RowScope lambda that shows the localized done string through the 14dp white
 * semibold text helper. It suits row-based slots such as button content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R

internal object ComposableSingletonsNdScreenDoneButtonText {
  val content: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_14dp_white(stringResource(R.string.done))
  }
}
