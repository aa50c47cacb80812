/*
 * Shows the profile menu's row of delivery-mode cards, with a shimmering two-box placeholder in
 * the same layout for loading. The card row reads ProfileViewModel to decide whether the instant
 * card appears and which card is selected. A tap asks the view model to switch mode, passing the
 * current Android context. The caller's onClick is invoked, with "regular" or "instant", only from
 * the view model's onSuccess callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerWidth12
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.shimmer

@Composable
private fun MorningInstantSectionLoading() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Inside a Row, weight(1f) fixes each box's width to an equal share, so size(60.dp)
        // effectively sets only the 60 dp height.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(16.dp))
                .size(60.dp)
                .shimmer()
        )
        SpacerWidth12()
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(16.dp))
                .size(60.dp)
                .shimmer()
        )
    }
}

@Composable
fun MorningInstantSection(
    viewModel: ProfileViewModel,
    onClick: (String) -> Unit
) {
    // The context is read here because LocalContext.current can only be read during composition,
    // not inside the onClick lambdas.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Tab index 0 is the regular card. For instant partners its title changes to the
        // break-delivery label. For other partners it is the only card, so weight(1f) lets it fill
        // the whole row.
        MorningInstantSectionItem(
            title = if (viewModel.isInstantPartnerState) stringResource(id = R.string.morning_break_delivery)
            else stringResource(id = R.string.morning_delivery),
            iconRes = R.drawable.regular_icon,
            selected = viewModel.selectedTabIndex == 0,
            modifier = Modifier.weight(1f),
            onClick = {
                viewModel.switchToRegularDelivery(
                    context = context,
                    onSuccess = { onClick("regular") }
                )
            }
        )
        // Instant delivery option - only for instant partners
        if (viewModel.isInstantPartnerState) {
            SpacerWidth12()
            // Tab index 1 marks this card as selected. Its tap goes through
            // switchToInstantDelivery and reports "instant" only on success.
            MorningInstantSectionItem(
                title = stringResource(id = R.string.instant_break_delivery),
                iconRes = R.drawable.instant_icon,
                selected = viewModel.selectedTabIndex == 1,
                modifier = Modifier.weight(1f),
                onClick = {
                    viewModel.switchToInstantDelivery(
                        context = context,
                        onSuccess = { onClick("instant") }
                    )
                }
            )
        }
    }

}
