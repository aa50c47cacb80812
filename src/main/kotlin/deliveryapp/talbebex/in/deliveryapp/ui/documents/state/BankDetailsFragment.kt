/*
 * Hosts a Compose bank-details form inside a Fragment. Four text states live on the fragment and
 * are passed to BankAccountDetailsUi, which reads and edits them. A "back_click" event from the UI
 * opens a confirmation dialog, and confirming pops the navigation back stack.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components.BankAccountDetailsUi

class BankDetailsFragment: Fragment(){
    /**
     * Kept as fragment fields rather than remembered, so the values outlive each recomposition and
     * are shared with the UI by reference.
     */
    var Name = mutableStateOf("")
    var AccountNumber = mutableStateOf("")
    var ConfirmAccountNumber = mutableStateOf("")
    var IFSCNumber = mutableStateOf("")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, not
            // when the fragment itself is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                // Whether the "go back" confirmation dialog is shown
                val state = remember {
                    mutableStateOf(false)
                }

                // Only "back_click" is handled; any other event string does nothing.
                BankAccountDetailsUi(Name, AccountNumber, ConfirmAccountNumber, IFSCNumber, onClick = {

                    when(it){
                        "back_click" -> {
                            // Flips false to true here, which shows the dialog below.
                            state.value = !state.value
                        }
                    }
                })
                if (state.value) {
                    // Cancel or dismiss flips the flag back to hide the dialog, while OK leaves
                    // the screen.
                    AlertDialog(
                        message = stringResource(id = R.string.do_you_really_want_to_go_back),
                        positiveButtonText = stringResource(id = R.string.ok),
                        negativeButtonText = stringResource(id = R.string.cancel),
                        onDismiss = {
                            state.value = !state.value

                        },
                        onOk = {
                            findNavController().popBackStack()
                        }
                    )

                }
            }
        }
    }
}
