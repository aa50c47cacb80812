/*
 * Click handler that reports a back press by calling onClick with "back".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

internal class BackButtonBackClick(
    private val onClick: (String) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onClick("back");
    }
}
