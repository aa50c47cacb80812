/*
 * Shows the penalty a concern is about, its thread and a remark box, all read from RaiseConcernVM.
 * Messages are drawn as cards in one scrolling column that is sent to the bottom whenever their
 * count changes. Submitting sends the trimmed remark through sendRemark and clears the box at
 * once. The thread redraws when the view model refills messages from the reply.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_Medium_12dp_LightGray
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.RaiseConcernVM

/** The penalty a concern is about, its thread, and a box for the partner's remark. */
@Composable
fun RaiseConcernScreen(viewModel: RaiseConcernVM, onItemClick: (String) -> Unit) {
    val scroll = rememberScrollState()
    // remember keeps the typed text across recompositions but not across configuration changes.
    val remark = remember { mutableStateOf("") }
    // Keyed on the count, so it reruns when messages are added or removed. A reply that replaces
    // the thread with the same number of entries does not scroll.
    LaunchedEffect(viewModel.messages.size) { ScrollToBottom(scroll) }
    Column {
        TopAppBar(title = { Text(stringResource(R.string.raise_concern)) }, navigationIcon = { RaiseConcernBackButton(onItemClick) })
        // With no penalty set, the header row is left out.
        viewModel.penalty?.let {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text_Poppins_SemiBold_14dp_Black("${it.type.orEmpty()} ${it.penaltyDate.orEmpty()}")
                Text_Poppins_SemiBold_14dp_Black("₹%.2f".format(it.amount ?: 0.0))
            }
        }
        // weight(1f) gives the thread the height left between the app bar and the input row, so
        // the input stays at the bottom.
        Column(Modifier.weight(1f).verticalScroll(scroll)) {
            viewModel.messages.forEach {
                // The partner's own messages are indented from the left, and replies from the
                // right.
                Card(Modifier.fillMaxWidth().padding(start = if (it.fromSender) 48.dp else 8.dp, end = if (it.fromSender) 8.dp else 48.dp, top = 4.dp)) {
                    Column(Modifier.padding(8.dp)) {
                        Text_Poppins_Medium_14dp_Black(it.message)
                        Text_Poppins_Medium_12dp_LightGray(it.senderName)
                    }
                }
            }
        }
        Row(Modifier.padding(8.dp)) {
            OutlinedTextField(remark.value, { remark.value = it }, Modifier.weight(1f))
            // Disabled while the text is blank, so whitespace alone is never sent. The box clears
            // without waiting for the reply.
            TextButton(onClick = { viewModel.sendRemark(remark.value.trim()); remark.value = "" }, enabled = remark.value.isNotBlank()) {
                Text(stringResource(R.string.submit))
            }
        }
    }
}
