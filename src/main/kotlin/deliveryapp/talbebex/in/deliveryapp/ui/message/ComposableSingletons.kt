package deliveryapp.talbebex.`in`.deliveryapp.ui.message

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R

/**
 * Each getter returns whatever its field holds at call time. The fields are public vars, so
 * reassigning one changes what later callers receive.
 */
@Suppress("UnnecessaryLambdaCreation", "FunctionName", "ObjectPropertyName")
object ComposableSingletons {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "backIcon"
        )
    }

    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Default.Refresh,
            contentDescription = "refresh"
        )
    }
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        Icon(
            Icons.Default.Delete,
            contentDescription = "delete"
        )
    }

    /**
     * The RowScope receiver means this lambda can only be invoked where content runs in a
     * RowScope, such as a Row's content slot.
     */
    @JvmField
    var lambda_4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }

    internal fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }

    internal fun getLambda_2(): @Composable () -> Unit {
        return lambda_2
    }
    internal fun getLambda_3(): @Composable () -> Unit {
        return lambda_3
    }

    internal fun getLambda_4(): @Composable RowScope.() -> Unit {
        return lambda_4
    }
}
