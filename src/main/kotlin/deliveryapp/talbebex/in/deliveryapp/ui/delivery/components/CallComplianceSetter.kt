/*
 * Sets the call-dialog visibility flag and the call-compliance flag to the same Boolean, so false
 * hides the dialog and clears compliance together.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.runtime.MutableState

class CallComplianceSetter(private val displayCallDialog: MutableState<Boolean>,
                           private val callCompliance: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        displayCallDialog.value = value
        callCompliance.value = value
    }
}
