/*
 * Draws a header of two stacked text lines: a fixed localized title and a line built from the
 * delivery's customer name and id. The class is itself a composable lambda, so an instance can be
 * passed wherever a @Composable () -> Unit slot is expected. Its two constructor values are read
 * on each invocation, and it keeps no state of its own.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cd.utility.text.poppins_medium

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import com.cd.utility.color.black

/**
 * deliveryModel may be null; the header still renders, and the second line then holds only the
 * separator.
 */
internal class UpdateQuantityContent(
    private val deliveryModel: DeliveryModel?,
    private val isChampion: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Filling the parent with vertical centering keeps both lines in the middle of whatever
        // height the caller provides.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Built with safe calls and string concatenation; a missing model, customer, name
            // or id shows up as an empty part.
            val name = deliveryModel?.customer?.name?.toString().orEmpty() + " . " +
                deliveryModel?.customer?.id?.toString().orEmpty()
            // Both lines use white for champions and the theme black otherwise, matching
            // BackIcon's tint.
            Text(
                text = stringResource(R.string.update_quantity),
                color = if (isChampion == true) Color.White else black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = poppins_medium
            )
            // For customer name "Shop" and id 12 this shows "Shop . 12"; with a null model it
            // shows " . ".
            Text(
                text = name,
                color = if (isChampion == true) Color.White else black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = poppins_medium
            )
        }
    }
}
