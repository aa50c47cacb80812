/*
 * Turns the loading phase of a document-verification result into updates on the gallery view
 * model's loader, verified flag and snackbar text. On success with no error it calls back with
 * "Back". It is meant to run with each new value of the state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocVerificationResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM

/**
 * The caller owns isErrorHandled, and this function only resets it while loading.
 */
internal fun handleDocVerificationState(
    docVerificationState: State<BaseState<DocVerificationResponse>>,
    viewModel: GalleryVM,
    onClick: (String) -> Unit,
    isErrorHandled: MutableState<Boolean>
) {
    // Any phase other than these three leaves every flag unchanged.
    when (docVerificationState.value.loadingState) {
        LoadingState.LOADING -> {
            // Drops any earlier verified result while a new request is running.
            viewModel.isDocVerified.value = false
            viewModel.isShowLoader.value = true
            // Clears the shared guard flag for each new request.
            isErrorHandled.value = false
        }

        LoadingState.SUCCESS -> {
            // The loader is hidden before either outcome below.
            viewModel.isShowLoader.value = false
            // Only an explicit false goes back; null data or a true error shows the details, else
            // a fallback message.
            if (docVerificationState.value.data?.error == false) {
                onClick("Back")
            } else {

                viewModel.snackBarMessage.value =
                    docVerificationState.value.data?.details ?: "Something went wrong"
            }
        }

        LoadingState.ERROR -> {
            viewModel.isShowLoader.value = false
            // The state's error goes out through toString(), so the snackbar shows whatever that
            // yields.
            viewModel.snackBarMessage.value = docVerificationState.value.error.toString()
        }

        else -> {
        }
    }
}
