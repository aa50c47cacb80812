/*
 * Compose UI for the stored messages: a top bar with back, refresh and a conditional delete, a
 * list of message cards, and a confirmation dialog guarding the delete. Back leaves through
 * onEvent. Refresh and delete call the view model directly, and the list follows its messages
 * LiveData.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.message

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cd.utility.text.Text_Poppins_Medium_16dp_black
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor

/** The inbox of pushed messages stored on the device, newest as the store gives them. */
@Composable
fun MessageScreen(viewModel: MessageVM, onEvent: (String) -> Unit) {
    // Null until the first value arrives, in which case the list is empty.
    val messages by viewModel.getMessagesData.observeAsState()
    // Remembered flag that shows the confirmation dialog.
    val confirmDelete = remember { mutableStateOf(false) }
    // The progress bar sits outside the Scaffold and follows showLoader.
    CircularProgressBar(isDisplay = viewModel.showLoader)
    Scaffold(topBar = {
        TopAppBar(title = { Text("Messages") }, navigationIcon = {
            IconButton(onClick = { onEvent("back_click") }, content = ComposableSingletons.getBackIcon())
        }, actions = {
            IconButton(onClick = { viewModel.getAllMessages() }, content = ComposableSingletons.getRefreshIcon())
            if (viewModel.showDeleteIcon) IconButton(onClick = { confirmDelete.value = true }, content = ComposableSingletons.getDeleteIcon())
        }, backgroundColor = lightWhite, contentColor = textColor)
    }) { padding ->
        LazyColumn(Modifier.padding(padding), content = MessageListContent(messages?.data.orEmpty(), viewModel))
    }
    // Deletion happens only from the dialog's confirm; the flag is cleared first, so the dialog
    // closes before deleteAllMessages is called.
    if (confirmDelete.value) {
        // Tapping outside or pressing back only closes the dialog.
        AlertDialog(onDismissRequest = { confirmDelete.value = false }, text = { Text("Delete all messages?") }, confirmButton = {
            TextButton(onClick = { confirmDelete.value = false; viewModel.deleteAllMessages() }, content = ComposableSingletons.getDeleteButtonText())
        })
    }
}

@Composable
fun MessageItem(message: MessageDetail, viewModel: MessageVM) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text_Poppins_Medium_16dp_black(message.title)
            Text(message.body)
            // The image loads only for a non-empty image string; a null date shows as an empty
            // string.
            if (message.image.isNotEmpty()) AsyncImage(model = message.image, contentDescription = message.title)
            Text(message.date.orEmpty())
        }
    }
}
