/*
 * Holds six ready-made composable lambdas: a forward arrow icon, two submit labels, a cancel
 * label, and small minus and plus icons. Each is built once, when the object is first touched, and
 * every caller then shares that same instance. The RowScope lambdas fit row-based slots such as
 * button content, and the others fit plain composable slots.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_primaryColor
import com.cd.utility.text.Text_Poppins_SemiBold_16dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.primaryColor

internal object ComposableSingletonsFutureQuantityChange {
  /**
   * contentDescription is null, so accessibility services get no label for this arrow.
   */
  val arrowForwardIcon: @Composable () -> Unit = {
    Icon(painter =
       painterResource(id = R.drawable.ic_arrow_forward_black_24dp),
    contentDescription = null)
  }
  val whiteSubmitButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_16dp_white(stringResource(R.string.submit))
  }
  /**
   * Shows the same submit string as the white variant; only the text style and color differ.
   */
  val primarySubmitButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_16dp_primaryColor(stringResource(R.string.submit))
  }
  val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
  }
  /**
   * The minus and plus icons share a 12dp size and the primaryColor tint, so they look alike as a
   * pair.
   */
  val decreaseIcon: @Composable () -> Unit = {
    Icon(painter =
       painterResource(id = R.drawable.baseline_remove_24),
    contentDescription = "",
    modifier = Modifier.size(12.dp), tint = primaryColor)
  }
  val increaseIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Add,
    contentDescription = "",
    modifier = Modifier.size(12.dp), tint = primaryColor)
  }
}
