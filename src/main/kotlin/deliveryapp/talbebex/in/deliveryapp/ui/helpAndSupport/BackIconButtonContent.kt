/*
 * Draws a back-arrow IconButton as a composable function object, and a click runs a
 * BackClickAction wrapping the reDirect callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries

/**
 * Because it implements the composable function type, an instance can be passed directly wherever
 * a no-argument composable slot is expected.
 */
class BackIconButtonContent(
    private val reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit,
): @Composable ()-> Unit {

    @Composable
    override fun invoke() {
        // Remembered by reDirect, so recompositions give IconButton the same onClick instance. A
        // new reDirect builds a new action.
        val back = remember(reDirect) {
            BackClickAction(reDirect)
        }
        // The icon's null contentDescription leaves the button without a spoken label for
        // accessibility services.
        IconButton(
            onClick = back,
            content = {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        )
    }
}
