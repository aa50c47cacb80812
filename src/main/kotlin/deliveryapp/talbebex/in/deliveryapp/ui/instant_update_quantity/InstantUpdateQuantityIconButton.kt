/*
 * Draws a 20dp back-arrow icon button that sends the fixed key "back_click" to onItemClick on each
 * tap, passing no other click data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
internal fun InstantUpdateQuantityIconButton(
    onItemClick: (String) -> Unit,
) {
    IconButton(onClick = { onItemClick("back_click") }) {
        // With a null contentDescription, accessibility services give the icon no spoken label.
        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow_black),
            modifier = Modifier.size(20.dp),
            contentDescription = null
        )
    }
}
