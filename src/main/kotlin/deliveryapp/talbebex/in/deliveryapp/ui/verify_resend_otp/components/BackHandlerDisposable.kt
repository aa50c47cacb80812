/*
 * Removes the back-press callback from its dispatcher when the disposable effect leaves
 * composition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import androidx.compose.runtime.DisposableEffectResult

internal class BackHandlerDisposable(
    private val backCallback: BackHandlerBackCallback,
) : DisposableEffectResult {
    override fun dispose() {
        backCallback.remove();
    }
}
