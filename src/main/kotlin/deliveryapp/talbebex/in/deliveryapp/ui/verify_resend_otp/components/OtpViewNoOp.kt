/*
 * Empty action for places where a callback is required but nothing should happen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

internal object OtpViewNoOp : Function0<Unit> {
    override operator fun invoke() {
    }
}
