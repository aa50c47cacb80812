/*
 * Decides what a tap on a document does, based on its type and status.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.runtime.MutableState
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentsVM

class DocumentItemClick(
    private val document: DocumentModel,
    private val viewModel: DocumentsVM,
    private val reDirect: (String) -> Unit,
    private val validEnabledStatusOfIcon: List<String>,
    private val showDetailsDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // An "ag" document always stores itself as the clicked document and redirects with "ag",
        // whatever its status.
        if (document.type == "ag") {
            viewModel.currentDocClicked = document
            reDirect("ag")
        } else {
            // An allowed status redirects by type and leaves currentDocClicked unchanged.
            if (validEnabledStatusOfIcon.contains(document.status))
                reDirect(document.type)
            else {
                // The flag is cleared, the clicked document is stored, and then the flag is set,
                // so the document is in place before the dialog is marked shown.
                showDetailsDialog.value = false
                viewModel.currentDocClicked = document
                showDetailsDialog.value = true
            }
        }
    }
}
