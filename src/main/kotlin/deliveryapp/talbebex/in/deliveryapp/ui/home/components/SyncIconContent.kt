/*
 * Draws a toolbar icon in a supplied row, with picture and description chosen from the view
 * model's delivered flag. This mirrors RefreshAction's branches: not delivered shows sync, which
 * pairs with the redirect, and delivered shows upload, which pairs with syncPendingData.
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
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

class SyncIconContent(
    private val viewModel: HomeVM,
    private val rowScope: RowScope
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                id = if (!viewModel.delivered.value) R.drawable.sync_2 else R.drawable.upload
            ),
            contentDescription = if (!viewModel.delivered.value) "sync" else "upload",
            modifier = with(rowScope) {
                Modifier.size(40.dp).padding(end = 8.dp).align(Alignment.CenterVertically)
            }
        )
    }
}
