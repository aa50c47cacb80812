/*
 * Composable header made of a vertically centred, start-aligned column of two 12sp medium-weight
 * lines in the poppins_medium font. The first line joins the mark string resource with the view
 * model's current title, and the second shows either our-side or customer-side text depending on
 * selectedReason. Both lines are white when isChampion is true and black otherwise.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cd.utility.text.poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import com.cd.utility.color.black

internal class NotDeliveredReasonHeader(
    private val viewModel: NdVM,
    private val isChampion: Boolean,
    private val selectedReason: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The mark text and the title are joined with one space, and the title is read through
            // its value when this composes.
            Text(
                text = "${stringResource(R.string.mark)} ${viewModel.title.value}",
                color = if (isChampion) Color.White else black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = poppins_medium
            )
            // Only the exact string "OurSideReason" selects our-side text. Any other value,
            // including an empty or differently cased string, falls back to customer-side text.
            Text(
                text = if (selectedReason == "OurSideReason") stringResource(R.string.our_side)
                else stringResource(R.string.customer_side),
                color = if (isChampion) Color.White else black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = poppins_medium
            )
        }
    }
}
