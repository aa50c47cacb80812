/*
 * Maps the current upload state onto GalleryVM flags and navigation callbacks. Loading shows the
 * loader and clears isDocVerified. Success hides the loader, shows a toast, then either navigates
 * or asks the view model to record the verification result. An error posts its text to
 * snackBarMessage. The caller-owned isErrorHandled flag persists across calls, so one error is
 * reported only once.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocVerificationRequest
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast

internal fun handleDocumentUploadState(
    documentUploadState: State<BaseState<*>>,
    viewModel: GalleryVM,
    context: Context,
    onClick: (String) -> Unit,
    isErrorHandled: MutableState<Boolean>
) {
    when (documentUploadState.value.loadingState) {
        LoadingState.LOADING -> {
            viewModel.isDocVerified.value = false
            viewModel.isShowLoader.value = true
            // Re-arms error reporting, so a failure of this new upload is shown.
            isErrorHandled.value = false
        }

        LoadingState.SUCCESS -> {
            viewModel.isShowLoader.value = false
            showToast(context, "File uploaded successfully")
            // For "ag" the caller receives "ag" then "Back", in that order. Other types go back
            // only on a grid line error and otherwise send the verification request.
            if (viewModel.docType.equals("ag")) {
                onClick("ag")
                onClick("Back")
            } else {
                if (viewModel.isGridLineError.value) {
                    onClick("Back")
                } else {
                    viewModel.updateDocVerificationStatus(
                        DocVerificationRequest(
                            viewModel.docType, viewModel.matchStatus.value, viewModel.docVerificationJSON.value
                        )
                    )
                }
            }
        }

        LoadingState.ERROR -> {
            // Repeated calls while the state stays ERROR do nothing until a LOADING state resets
            // the flag.
            if (!isErrorHandled.value) {
                viewModel.isShowLoader.value = false
                viewModel.snackBarMessage.value = documentUploadState.value.error.toString()
                isErrorHandled.value = true
            }
        }

        else -> {
        }
    }
}
