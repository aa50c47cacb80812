/*
 * Draws a bank account form over four text states owned by the caller. Each keystroke is written
 * straight back into its MutableState, so the caller reads the values with no callback. The back
 * arrow reports "back_click" through onClick, and that is the only action reported. The only check
 * made here is the on-screen warning when the two account number fields differ.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Red

/** The bank account form: holder's name, account number twice (a mismatch is shown) and IFSC; back reports "back_click". */
@Composable
fun BankAccountDetailsUi(
    name: MutableState<String>, accountNumber: MutableState<String>, confirmAccountNumber: MutableState<String>,
    ifscNumber: MutableState<String>, onClick: (String) -> Unit
) {
    Scaffold(topBar = {
        TopAppBar(title = { Text("Bank details") }, navigationIcon = {
            IconButton({ onClick("back_click") }) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
        })
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // Label and state pairs let one loop draw all four fields, and their order here is the
            // order on screen.
            listOf("Account holder name" to name, "Account number" to accountNumber, "Confirm account number" to confirmAccountNumber,
                "IFSC" to ifscNumber).forEach { (label, value) ->
                OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
            }
            // The warning waits until something is typed in the confirm field, so an empty confirm
            // field never shows it. For example, "1234" against "1235" shows it and "1234" against
            // "1234" hides it. The comparison is exact, with no trimming.
            if (confirmAccountNumber.value.isNotEmpty() && confirmAccountNumber.value != accountNumber.value) {
                Text_Poppins_SemiBold_12dp_Red("Account numbers do not match")
            }
        }
    }
}
