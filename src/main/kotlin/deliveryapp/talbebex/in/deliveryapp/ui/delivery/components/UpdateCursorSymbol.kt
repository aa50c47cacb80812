/*
 * Waits 350 ms, then toggles the cursor between "|" and empty; repeated calls make it blink.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import kotlinx.coroutines.delay

internal suspend fun updateCursorSymbol(setCursorSymbol: (String) -> Unit, cursorSymbol: String) {
    delay(350)
    setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "") }
