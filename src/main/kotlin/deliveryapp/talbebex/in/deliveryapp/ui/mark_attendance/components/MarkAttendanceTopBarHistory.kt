/*
 * Places a text button labelled with the localized history string inside a row.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import deliveryapp.talbebex.`in`.deliveryapp.R

@Composable
internal fun RowScope.MarkAttendanceTopBarHistory(
    reDirect: (String) -> Unit
) {
    HistoryButtonText(stringResource(id = R.string.history)) {
        // Tapping sends the "History" tag to the redirect callback.
        reDirect.invoke("History")
    }
}
