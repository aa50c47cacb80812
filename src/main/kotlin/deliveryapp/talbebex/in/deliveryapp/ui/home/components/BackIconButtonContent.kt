/*
 * A composable back-arrow icon button that hands its constructor values unchanged to a
 * BackClickAction, so all click handling, including the UPI first-press status check, runs in that
 * class.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.cd.utility.localstorage.IPreferenceDataStoreAPI

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal class BackIconButtonContent(
    private val type: String,
    private val viewModel: HomeVM,
    private val onClick: (
        event: String
    ) -> Unit,
    private val isBackClickedTwice: MutableState<Boolean>,
    private val preferenceDataStoreAPI: IPreferenceDataStoreAPI,
) {
    @Composable
    operator fun invoke() {
        // A fresh BackClickAction may be built on each recomposition; it keeps no state of its
        // own, so the passed-in isBackClickedTwice MutableState is what carries the first-press
        // state between instances.
        IconButton(
            onClick = BackClickAction(type, viewModel, onClick, isBackClickedTwice,
                preferenceDataStoreAPI
            ),
            content = {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            },
        )
    }
}
