package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.text.poppins_medium
import com.cd.utility.color.primaryColor

// Submit Button Content
fun submitButtonContent(): @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_14dp_white(stringResource(R.string.submit))
}

// Remarks Label

fun  remarksLabel(): @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.remarks),
        color = primaryColor,
        fontSize = 12.sp,
        fontFamily = poppins_medium
    )
}
