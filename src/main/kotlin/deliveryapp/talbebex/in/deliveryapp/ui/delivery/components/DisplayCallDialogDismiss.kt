/*
 * No-argument callback that passes false to setDisplayCallDialog on every call and never sets it
 * to true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

internal class DisplayCallDialogDismiss(
    private val displayCallDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        displayCallDialog.setDisplayCallDialog(false)
    }
}
