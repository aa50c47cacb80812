package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

// No-op callback for the OTP bottom sheet
internal object OtpSheetNoOp : Function0<Unit> {
    /**
     * A single shared object gives callers one stable empty callback.
     */
    override fun invoke() {
        // No operation
    }
}
