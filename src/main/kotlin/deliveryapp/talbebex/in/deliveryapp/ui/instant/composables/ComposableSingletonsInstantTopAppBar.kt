/*
 * Holds three composable lambdas for a top app bar: a search placeholder text, a profile icon and
 * a refresh icon. Each is created once, when the object is first accessed, and is passed around as
 * a value, so the same instance is reused wherever it is slotted in.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.composables

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R

// Shared composable lambdas used by InstantTopAppBar.
object ComposableSingletonsInstantTopAppBar {
    /**
     * One line with an ellipsis means a long translated hint cannot wrap onto extra lines.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val searchHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_by_cust_id_name_address),
            color = Color.Gray,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Shows the home drawable with a fixed, non-localized label.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val profileIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.home_icon),
            contentDescription = "Instant Profile",
            tint = Color.Unspecified // Keeps original icon colors
        )
    }

    /**
     * With no tint given, Icon falls back to the current content color, so the refresh drawable
     * follows the surrounding bar's color.
     */
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_refresh_24),
            contentDescription = "Sync Orders"
        )
    }
}
