/*
 * Draws a back-arrow icon button, tinted with the app's orange colour resource, that reports taps
 * through a redirect callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
private fun MarkAttendanceBackButton(
    reDirect: (String) -> Unit
) {
    // The caller receives the string "back_click" and must match on it to tell this tap from
    // others that reach the same callback.
    IconButton(onClick = { reDirect.invoke("back_click") }) {

        Icon(
            imageVector = Icons.Filled.ArrowBack, contentDescription = "Localized description",
            tint = colorResource(id = R.color.app_theme_orange),
        )


    }
}
