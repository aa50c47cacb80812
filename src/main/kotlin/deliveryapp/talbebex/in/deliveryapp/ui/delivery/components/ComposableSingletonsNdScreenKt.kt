/*
 * Holds ready-made composable lambdas, mostly white button labels and plain texts, that screens in
 * this package can pass to slot parameters instead of writing them inline. Lambdas with a RowScope
 * receiver fit Row-scoped slots, and the others fit plain slots. Texts come either from string
 * resources, resolved during composition for the current configuration, or from fixed English
 * literals that never change with the app language.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_PrimaryColor

// Shared, capture-free composable lambdas used by the ND screen.
object `ComposableSingletons$NdScreenKt` {
  /**
   * Empty body, so composing it emits no UI; it fills a slot that needs a lambda but should show
   * nothing.
   */
  internal var lambda_1: @Composable () -> Unit = {
  }

  /**
   * No tint is given, so Icon uses the ambient content color, and the fixed English description is
   * read untranslated by accessibility services.
   */
  internal var volumeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.mipmap.ic_volume_up_black_48dp
        ),
        contentDescription = "volume",
    )
  }

  /**
   * Has a RowScope receiver so it fits Row-scoped slots such as button content; rescheduleOneText is the
   * plain-slot variant.
   */
  internal var rescheduleOrderButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.reschdule_order
        ),
        color = Color.White,
    )
  }

  /**
   * Unlike rescheduleOrderButtonText, this label is a literal, so it does not follow the app
   * language.
   */
  internal var rescheduleOneText: @Composable () -> Unit = {
    Text(
        text = "Reschedule One",
        color = Color.White,
    )
  }

  internal var rescheduleSameSlotButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.reschedule_same_slot
        ),
        color = Color.White,
    )
  }

  /**
   * Like timeText below, this is a literal white label that shows only against a non-white
   * background.
   */
  internal var dateText: @Composable () -> Unit = {
    Text(
        text = "Date",
        color = Color.White,
    )
  }

  internal var timeText: @Composable () -> Unit = {
    Text(
        text = "Time",
        color = Color.White,
    )
  }

  internal var lambda_8: @Composable () -> Unit = {
  }

  /**
   * This is empty content like lambda_1, but its RowScope receiver lets it fill Row-scoped slots.
   */
  internal var emptyRowContent: @Composable RowScope.() -> Unit = {
  }

  internal var lambda_10: @Composable () -> Unit = {
  }

  /**
   * No color is passed, so the text takes the surrounding content color, unlike yesButtonText and
   * whiteCancelButtonText which force white.
   */
  internal var confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.confirm
        )
    )
  }

  internal var cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.cancel
        )
    )
  }

  internal var yesButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.yes
        ),
        color = Color.White,
    )
  }

  /**
   * Shows the same cancel string as cancelButtonText, but forced white rather than the surrounding
   * content color.
   */
  internal var whiteCancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.cancel
        ),
        color = Color.White,
    )
  }

  internal var lambda_15: @Composable () -> Unit = {
  }

  /**
   * Styling comes from the shared text helper, which takes the resolved string as its only
   * argument, so no color is set here.
   */
  internal var doneButtonText: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_12dp_PrimaryColor(
        stringResource(
            id = deliveryapp.talbebex.`in`.deliveryapp.R.string.done
        ),
    )
  }
}
