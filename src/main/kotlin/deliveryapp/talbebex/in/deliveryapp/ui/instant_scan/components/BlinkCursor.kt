/*
 * Waits 350 milliseconds, then toggles the cursor symbol between "|" and empty.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

import kotlinx.coroutines.delay

suspend fun blinkCursor(
    setCursorSymbol: (String) -> Unit,
    cursorSymbol: String
) {
    delay(350)
    setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
}
