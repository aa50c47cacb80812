/*
 * Holds shared composable lambdas for the message screen's back, refresh and delete icons and the
 * delete button's label. Each is kept in a mutable field and read back through an internal getter
 * that returns whatever that field holds at call time.
 */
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

@Suppress("UnnecessaryLambdaCreation", "FunctionName", "ObjectPropertyName")
object ComposableSingletons {
    /**
     * The icons' content descriptions are fixed literals, while the delete label below is read
     * from string resources.
     */
    @JvmField
    var backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "backIcon"
        )
    }

    @JvmField
    var refreshIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Refresh,
            contentDescription = "refresh"
        )
    }
    @JvmField
    var deleteIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Delete,
            contentDescription = "delete"
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed straight into a Material Button's content
     * slot, which lays its children out in a row.
     */
    @JvmField
    var deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }

    /**
     * These getters do not cache, so reassigning a field changes what later calls return.
     */
    internal fun getBackIcon(): @Composable () -> Unit {
        return backIcon
    }

    internal fun getRefreshIcon(): @Composable () -> Unit {
        return refreshIcon
    }
    internal fun getDeleteIcon(): @Composable () -> Unit {
        return deleteIcon
    }

    internal fun getDeleteButtonText(): @Composable RowScope.() -> Unit {
        return deleteButtonText
    }
}
