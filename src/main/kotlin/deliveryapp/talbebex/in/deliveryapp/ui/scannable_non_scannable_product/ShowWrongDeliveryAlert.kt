/*
 * Opens the incorrect-delivery sheet, puts the alert title and message into the view model's text,
 * and then starts speech. show suspends until the sheet has finished, so the text update and
 * speech happen only afterwards.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

internal suspend fun ShowWrongDeliveryAlert(
    incorrectDeliverySheetState: ModalBottomSheetState,
    viewModel: ScannableNonScannableProductVM,
    context: Context,
    isSheetShownState: MutableState<Boolean>,
) {
    isSheetShownState.value = true
    incorrectDeliverySheetState.show()
    // Title and message are joined with one space, and a null value becomes the text "null".
    viewModel.onTextFieldValueChange(
        viewModel.wrongDeliveryAlertTitle.value.toString() + " " + viewModel.wrongDeliveryAlertMsg.value.toString()
    )
    // Speak the alert unless speech is already in progress.
    if (viewModel.textToSpeech == null || viewModel.textToSpeech?.isSpeaking != true) {
        viewModel.textToSpeech(context)
    }
}
