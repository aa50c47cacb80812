/*
 * Suspends while showing a snackbar with the error text from the current document-list state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentResponseModel

private suspend fun showDocumentListErrorSnackbar(
    snackBarHostState: SnackbarHostState,
    documentListLiveData: State<BaseState<DocumentResponseModel>>
) {
    // If the state or its error is null, the fixed fallback message is shown.
    snackBarHostState.showSnackbar(documentListLiveData.value?.error ?: "Some Error Occurred")
}
