/*
 * Describes a dialog: a required message plus optional title, button texts and click action (each
 * null unless given), with black title text by default.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

data class DialogMessageActionBean(
    val message: String,
    val dialogProperties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    ),
    val titleTextColor: Color = Color.Black,
    val title: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val clickAction: String? = null
)
