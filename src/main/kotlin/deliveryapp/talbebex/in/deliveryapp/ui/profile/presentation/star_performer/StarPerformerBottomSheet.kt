/*
 * Shows the star performer inside the profile menu's dialog. The details are fetched each time the
 * sheet enters composition, and the sheet redraws as the view model's state flow changes. Success
 * with data shows the title, name and text, with missing strings drawn empty; Success with null
 * data shows only the button. Failure shows the error message, and any other status a spinner. The
 * OK button calls onDismiss in every state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.star_performer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu.ProfileViewModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus

/** The star performer of the partner's centre, loaded when the sheet opens. */
@Composable
fun StarPerformerBottomSheet(viewModel: ProfileViewModel, onDismiss: () -> Unit) {
    LaunchedEffect(Unit) { viewModel.getStarPerformerDetails() }
    val state by viewModel.starPerformerStateFlow.collectAsState()
    Column(Modifier.padding(24.dp)) {
        when (val s = state) {
            is DataUiResponseStatus.Success -> s.data?.let {
                Text(it.titleText.orEmpty(), fontWeight = FontWeight.SemiBold)
                Text(it.name.orEmpty())
                Text(it.text.orEmpty())
            }
            is DataUiResponseStatus.Failure -> Text(s.errorMessage)
            else -> CircularProgressIndicator()
        }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
    }
}
