/*
 * Waits 350 ms, then toggles the cursor between "|" and an empty string, once per call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import kotlinx.coroutines.delay

internal suspend fun blinkCursor(
    setCursorSymbol: (String) -> Unit,
    cursorSymbol: String
) {
    delay(350)
    setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
}
