package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import kotlinx.coroutines.delay

// Toggles the cursor symbol after a short delay to make it blink
internal suspend fun otpCellCursorBlink(setCursorSymbol: (String) -> Unit, cursorSymbol: String) {
    delay(350)
    // Flips the symbol only once, so the caller must run this again to keep the cursor blinking.
    setCursorSymbol(if (cursorSymbol.isEmpty()) "|" else "")
}
