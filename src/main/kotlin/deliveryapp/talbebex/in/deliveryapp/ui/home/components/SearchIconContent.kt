/*
 * Draws the search icon inside a row supplied by the caller. It keeps that RowScope so the
 * vertical align modifier can be used outside the row's lambda.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R

class SearchIconContent(
    private val rowScope: RowScope
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.search),
            contentDescription = "Search",
            modifier = with(rowScope) {
                // Size is set before padding, so the 8dp end padding sits inside the 40dp box and
                // narrows the painted icon rather than adding space beside it.
                Modifier.size(40.dp).padding(end = 8.dp).align(Alignment.CenterVertically)
            }
        )
    }
}
