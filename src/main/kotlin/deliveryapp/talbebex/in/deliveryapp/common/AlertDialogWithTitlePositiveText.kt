/*
 * Draws positiveButtonText in textWhite; the RowScope receiver means it can only be called inside
 * a row-scoped block such as a Button's content.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite

@Composable
fun RowScope.AlertDialogWithTitlePositiveText(positiveButtonText: String) {
    Text(
        text = positiveButtonText,
        color = textWhite,
    )
}
