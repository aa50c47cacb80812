/*
 * Holds fixed composable lambdas: a back-arrow icon, a semibold close label for a row, and five
 * lambdas that draw nothing. Each is built once, when the object is first accessed, so each read
 * returns the same instance unless the field is reassigned.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.R

// Shared composable lambda instances used by PaymentScreen, keyed by their group keys.
internal object `ComposableSingletons$PaymentScreenKt` {
    /**
     * The content description is a fixed literal, not a string resource, so it stays the same in
     * every locale.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(-614142697, false) @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "backIcon",
        )
    } as @Composable () -> Unit

    /**
     * The body is empty, so composing this draws nothing. lambda_3, lambda_4, lambda_6 and
     * lambda_7 are the same, each under a different key.
     */
    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(-840052653, false) @Composable {
    } as @Composable () -> Unit


    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(-200873732, false) @Composable {
    } as @Composable () -> Unit


    internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(1137889691, false) @Composable {
    } as @Composable () -> Unit


    /**
     * The RowScope receiver is ignored. The label is read from R.string.close during composition,
     * so it follows the current locale.
     */
    internal var lambda_5: @Composable (RowScope.() -> Unit) = composableLambdaInstance(2041748084, false) @Composable { _: RowScope ->
        Text_Poppins_SemiBold_12dp_PrimaryColor(stringResource(R.string.close))
    } as @Composable (RowScope.() -> Unit)


    internal var lambda_6: @Composable () -> Unit = composableLambdaInstance(-93107534, false) @Composable {
    } as @Composable () -> Unit


    internal var lambda_7: @Composable () -> Unit = composableLambdaInstance(272760603, false) @Composable {
    } as @Composable () -> Unit


}
