/*
 * Draws negativeButtonText in primaryColor; as a RowScope extension it can only be called inside a
 * row-scoped block such as Button content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.cd.utility.color.primaryColor

@Composable
fun RowScope.AlertDialogWithTitleNegativeText(negativeButtonText: String) {
    Text(
        text = negativeButtonText,
        color = primaryColor
    )
}
