/*
 * Holds two prebuilt composable lambdas, each drawing one icon. Because they live in an object,
 * each lambda is created once, when the object is first accessed, and the same instance is reused
 * wherever it is slotted in.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.composables

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R

// Shared composable lambdas used by InstantDeliveryItem.
object ComposableSingletonsInstantDeliveryItem {
    /**
     * Draws the stock delete vector as an Image tinted through a color filter, so its red is fixed
     * and not taken from the theme.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val deleteIcon: @Composable () -> Unit = {
        Image(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete",
            colorFilter = ColorFilter.tint(Color(0xFFBB1010))
        )
    }

    /**
     * Color.Unspecified as tint keeps the call drawable's own colors, and its label comes from a
     * string resource rather than hard-coded text.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val callIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.call_icon),
            contentDescription = stringResource(id = R.string.call_me_now),
            tint = Color.Unspecified
        )
    }
}
