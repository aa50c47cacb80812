/*
 * Holds reusable Compose slot lambdas: two that draw nothing, a row-scoped label showing the
 * raise-concern string in a semibold primary-colour style, and a back-arrow icon.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_SemiBold_10dp_PrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.R

val emptySlot2: @Composable () -> Unit = {

}
/**
 * The RowScope receiver means this slot can only be invoked where a RowScope exists, such as
 * inside a Row.
 */
val raiseConcernSlot: @Composable RowScope.() -> Unit = {
    Text_Poppins_SemiBold_10dp_PrimaryColor(stringResource(R.string.raise_concern))
}
val backIconSlot: @Composable () -> Unit = {

    Icon(Icons.AutoMirrored.Filled.ArrowBack, "backIcon")
}

val emptySlot3: @Composable () -> Unit = {}
