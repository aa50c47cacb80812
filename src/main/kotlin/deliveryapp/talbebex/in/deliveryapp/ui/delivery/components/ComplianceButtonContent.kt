/*
 * Composable content that draws a full-width "CONFIRM DELIVERY" button whose color and enabled
 * state both follow the shared compliance flag. When the flag is true, the button shows the
 * primary color and a click runs ComplianceButtonClick, which navigates to "DeliveryDetails". When
 * it is false, the button is grey and ignores clicks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.disabled_grey
import com.cd.utility.color.primaryColor

class ComplianceButtonContent(
    private val complianceChecked: MutableState<Boolean>,
    private val reDirect: (String, DeliveryModel?) -> Unit,
    private val deliveryModel: DeliveryModel
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The background is picked from the flag as well as from enabled, so the button is grey
        // either way when unchecked. Reading complianceChecked.value during composition makes the
        // button recompose whenever the flag flips.
        val colors =
            ButtonDefaults.buttonColors(
                backgroundColor = if (complianceChecked.value) primaryColor else disabled_grey,
                disabledBackgroundColor = disabled_grey,
            )
        Column(modifier = Modifier.padding(16.dp)) {
            // A new ComplianceButtonClick is built on each composition. It keeps only the callback
            // and the delivery, so rebuilding it loses no state.
            Button(
                onClick =
                    ComplianceButtonClick(
                        reDirect = reDirect,
                        deliveryModel = deliveryModel,
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .alpha(1f)
                        .height(45.dp),
                shape = RoundedCornerShape(20.dp),
                enabled = complianceChecked.value,
                colors = colors,
                content = { Text("CONFIRM DELIVERY", color = Color.White) },
            )
        }
    }
}
