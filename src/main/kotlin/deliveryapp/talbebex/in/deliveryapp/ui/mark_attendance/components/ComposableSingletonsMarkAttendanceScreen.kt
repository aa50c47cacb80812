/*
 * Holds reusable composable lambdas for the mark attendance screen: white semibold button labels,
 * a back arrow icon, empty content slots and lazy-list items for spacing and an attendance
 * indicator. As vals of an object, each lambda is created once and then shared by every caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_10dp

// Shared composable lambdas used by the mark attendance screen
object `ComposableSingletons$MarkAttendanceScreenKt` {

    /**
     * Emits nothing, for slots that need some composable content.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "backIcon"
        )
    }

    /**
     * Read through stringResource, so this label follows the app's string resources.
     */
    internal val markAttendanceButtonText: @Composable RowScope.() -> Unit = {
        Text_Poppins_SemiBold_14dp_white(stringResource(R.string.mark_attendance))
    }

    /**
     * Hardcoded text, not read from resources like the label above.
     */
    internal val markCheckoutButtonText: @Composable RowScope.() -> Unit = {
        Text_Poppins_SemiBold_14dp_white("Mark Checkout")
    }

    internal val markCheckInButtonText: @Composable RowScope.() -> Unit = {
        Text_Poppins_SemiBold_14dp_white("Mark Check In")
    }

    internal val lambda_6: @Composable () -> Unit = {}

    /**
     * lambda_7, lambda_8 and lambda_9 emit nothing inside a RowScope.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {}

    internal val lambda_8: @Composable RowScope.() -> Unit = {}

    internal val lambda_9: @Composable RowScope.() -> Unit = {}

    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        SpacerHeight_10dp()
    }

    /**
     * Same body as spacerItem, adding a 10dp vertical gap.
     */
    internal val lambda_11: @Composable LazyItemScope.() -> Unit = {
        SpacerHeight_10dp()
    }

    internal val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        ShowAttendanceIndicator()
    }
}
