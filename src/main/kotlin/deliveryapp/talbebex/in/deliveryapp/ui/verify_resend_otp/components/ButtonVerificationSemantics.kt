/*
 * Semantics block for the verify button, which sets a fixed test tag and exposes test tags as
 * resource IDs so UI test tools can locate the button.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object ButtonVerificationSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "Verify and Proceed";
        semantics.testTagsAsResourceId = true;
    }
}
