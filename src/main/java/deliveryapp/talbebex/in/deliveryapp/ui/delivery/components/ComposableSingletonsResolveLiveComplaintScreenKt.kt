/*
 * Holds four composable lambdas, each created once when the object initializes and then reused
 * wherever it is referenced. Three of them draw nothing, and the fourth renders a small label in
 * the primary color.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.text.poppins_medium
import com.cd.utility.color.primaryColor

/**
 * Shared composable lambdas used by ResolveLiveComplaintScreen.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ResolveLiveComplaintScreenKt` {

    /**
     * Each instance pairs a fixed integer key with its body, the false flag marks it as untracked,
     * and the cast gives callers the plain composable function type.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -330750833,
        false,
        @Composable {}
    ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(
        -1786341330,
        false,
        @Composable {}
    ) as @Composable () -> Unit

    /**
     * Empty content with a RowScope receiver, for slots that expect a row-scoped lambda.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -464982076,
        false,
        @Composable fun RowScope.() {}
    ) as @Composable RowScope.() -> Unit

    // "Remarks" label
    internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(
        -1389815833,
        false,
        @Composable {
            // The label is read from a string resource, so it follows the device locale, and its
            // 12 sp size scales with the user's font setting.
            Text(
                text = stringResource(R.string.remarks),
                color = primaryColor,
                fontSize = 12.sp,
                fontFamily = poppins_medium
            )
        }
    ) as @Composable () -> Unit
}
