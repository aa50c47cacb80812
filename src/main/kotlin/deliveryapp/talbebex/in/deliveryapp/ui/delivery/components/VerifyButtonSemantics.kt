/*
 * Semantics block that tags the verify button as "Verify" so UI tests can find it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

private object VerifyButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semList: SemanticsPropertyReceiver) {
       semList.testTag = "Verify"
        // Exposes test tags as Android resource IDs, so tools such as UI Automator can see
        // "Verify".
        semList.testTagsAsResourceId = true
    } }
