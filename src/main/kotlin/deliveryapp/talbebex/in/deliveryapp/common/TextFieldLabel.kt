/*
 * Draws the mobile number field's label from its string resource, in the light-grey medium 12 sp
 * preset.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_Medium_12dp_LightGray
import deliveryapp.talbebex.`in`.deliveryapp.R

/** The label of the mobile number field. */
@Composable
fun MobileNumber_TextField_Label_Text() {
    Text_Poppins_Medium_12dp_LightGray(stringResource(R.string.mobile_number))
}
