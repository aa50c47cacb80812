/*
 * Lists the partner's documents from DocumentsVM's LiveData and reports taps through reDirect. The
 * observed list state drives both the rows and an error snackbar. A row tap is handed to
 * DocumentItemClick with the view model, reDirect, the statuses "Not Uploaded" and "Rejected", and
 * the dialog flag. The dialog at the bottom shows viewModel.currentDocClicked while that flag is
 * true. A fixed "Bank details" row after the documents sends "bank_details".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.AlertDialogWithTitleMessageAndButtons
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentsVM

/**
 * The partner's documents, each with its status. A document not uploaded or rejected opens the
 * camera (its type goes to [reDirect]); the agreement always goes on; any other shows its details.
 */
@Composable
fun DocumentScreen(viewModel: DocumentsVM, reDirect: (String) -> Unit) {
    val state = viewModel.documentListLiveData.observeAsState()
    val scaffoldState = rememberScaffoldState()
    val showDetailsDialog = remember { mutableStateOf(false) }
    // Keyed on the loading state, so the snackbar is shown once per change into ERROR, not on
    // every recomposition. A new error that leaves the state at ERROR shows nothing new, and a
    // null error message falls back to a generic text.
    LaunchedEffect(state.value?.loadingState) {
        if (state.value?.loadingState == LoadingState.ERROR) scaffoldState.snackbarHostState.showSnackbar(state.value?.error ?: "Some Error Occurred")
    }
    Scaffold(scaffoldState = scaffoldState, topBar = {
        TopAppBar(title = { Text("Documents") }, navigationIcon = { DocumentScreenBackButtonContent(reDirect) })
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // A null state, null data or null list gives an empty list rather than a crash, so
            // only the bank details row shows until data arrives.
            items(state.value?.data?.documentModels.orEmpty()) { document ->
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp)
                    .drawWithCache(DashedBorderCacheDraw(2f, 16f, Color.Gray))
                    .clickable(onClick = DocumentItemClick(document, viewModel, reDirect, listOf("Not Uploaded", "Rejected"), showDetailsDialog))
                    .padding(16.dp)) {
                    Text(document.docName, Modifier.weight(1f), fontWeight = FontWeight.Medium)
                    Text(document.status)
                }
            }
            // This row sits outside the document items, so it shows even when the list is empty or
            // fails to load.
            item { Text("Bank details", Modifier.fillMaxWidth().clickable { reDirect("bank_details") }.padding(32.dp, 16.dp), fontWeight = FontWeight.Medium) }
        }
    }
    // The dialog shows whichever document was last stored on the view model, and it needs both the
    // flag and a non-null document to appear.
    val document = viewModel.currentDocClicked
    if (showDetailsDialog.value && document != null) {
        // Blank parts are dropped before joining, so a document with no remark shows just its
        // status and update time on two lines.
        AlertDialogWithTitleMessageAndButtons(message = listOf(document.status, document.remark, document.updatedAt).filter { it.isNotBlank() }.joinToString("\n"),
            title = document.docName, onPositiveButtonClick = { showDetailsDialog.value = false }, onDismiss = { showDetailsDialog.value = false })
    }
}
