/*
 * Keeps three composable lambdas as fields of one object, so screens reuse the same instances
 * instead of building new lambdas on each recomposition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white

import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.primaryColor

/**
 * Shared composable lambdas for the update-quantity components:
 * the "update" button label and the decrease / increase icons.
 */
@Suppress("FunctionName", "RedundantVisibilityModifier", "unused")
internal object ComposableSingletonsUpdateQuantity {
    /**
     * The RowScope receiver lets this fill a Row-scoped content slot such as a button's content,
     * and the label text comes from a string resource.
     */
    internal val updateButtonText: @Composable RowScope.() -> Unit = {
        Text_Poppins_SemiBold_14dp_white(stringResource(R.string.update))
    }
    /**
     * The decrease icon is drawn from a drawable resource, while the increase icon uses a built-in
     * Material vector, yet both are 18dp and tinted primaryColor.
     */
    internal val decreaseIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.baseline_remove_24), contentDescription = "", modifier = Modifier.size(18.dp), tint = primaryColor)
    }
    /**
     * An empty content description gives accessibility services no label for this icon.
     */
    internal val increaseIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "", modifier = Modifier.size(18.dp), tint = primaryColor)
    }
}
