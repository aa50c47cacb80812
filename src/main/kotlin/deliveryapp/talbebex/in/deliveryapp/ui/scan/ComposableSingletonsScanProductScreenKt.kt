/*
 * Holds composable lambdas as properties of one object, so each lambda is created once and reused
 * wherever it is passed as slot content. The receiver type on each lambda decides where it fits:
 * plain lambdas go in icon slots, RowScope lambdas in Row-based content such as button bodies, and
 * the LazyItemScope lambda becomes an item in a lazy list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R

@Suppress("ObjectLiteralToLambda", "FunctionName", "ClassName")
internal object ComposableSingletonsScanProductScreenKt {
  /**
   * The tint is a fixed Color.White, while clearIcon reads its white from resources.
   */
  val closeIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = "content description",
      tint = Color.White
    )
  }
  val updateButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_14dp_white(stringResource(R.string.update))
  }
  val clearIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.baseline_clear_24),
      contentDescription = "",
      tint = colorResource(R.color.white)
    )
  }
  /**
   * Shows the list header and then adds 20dp of space below it, before the items that follow.
   */
  val scannableProductsHeader: @Composable LazyItemScope.() -> Unit = {
    ProductScanTypeHeader(stringResource(R.string.scannable_products))
    Spacer(Modifier.height(20.dp))
  }
  /**
   * The label is a fixed literal, while updateButtonText reads its label from string resources.
   */
  val autoScanButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_14dp_white("Auto Scan")
  }
}
