package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.material.ModalBottomSheetValue

// Rejects every state change requested for the OTP bottom sheet
internal object OtpSheetConfirmValueChange : Function1<ModalBottomSheetValue, Boolean> {
    /**
     * Returning false vetoes every requested sheet value change, such as swipe dismissal.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
