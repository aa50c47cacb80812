/*
 * Shows a bottom sheet asking the user why an instant order was not delivered, with two
 * side-by-side choices that each forward a tap to its own callback; the sheet keeps no state and
 * leaves all handling to the caller.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

@Composable
fun InstantNotDeliveredBottomSheet(
    onCustomerSideClicked: () -> Unit,
    onOurSideClicked: () -> Unit
) {
    // This call sits directly in the composable body, so it runs on every composition of the
    // sheet, not only when it first opens.
    logDataToFirebaseCrash("InstantNotDeliveredBottomSheet")
    BottomSheetParent(
        title = stringResource(id = R.string.select_not_delivered_reason)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            // Both sections use weight 1f, so they split the row width equally once the spacer is
            // taken out, with our side on the left.
            ImageTextColumnSection(
                title = stringResource(R.string.our_side),
                icon = R.drawable.app_logo,
                modifier = Modifier.weight(1f),
                onClick = { onOurSideClicked() }
            )


            SpacerWidth24()

            // Tapping this right-hand option calls the customer-side callback, not the our-side
            // one.
            ImageTextColumnSection(
                title = stringResource(R.string.customer_side),
                icon = R.drawable.customer_side,
                modifier = Modifier.weight(1f),
                onClick = { onCustomerSideClicked() }
            )

        }
    }
}
