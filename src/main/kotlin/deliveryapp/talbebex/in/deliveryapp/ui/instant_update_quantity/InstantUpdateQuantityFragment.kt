/*
 * Hosts the InstantUpdateQuantity composable inside a Fragment by returning a ComposeView. A
 * "back_click" action from the screen flips a boolean state that shows a confirmation dialog.
 * Cancelling the dialog flips the state back, and confirming pops the navigation back stack to
 * leave the screen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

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

class InstantUpdateQuantityFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view when the fragment is kept on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps this flag across recompositions but not across configuration
                // changes, so a rotation closes an open dialog.
                val alertState = remember { mutableStateOf(false) }

                // Actions are matched by exact string; any other string is ignored. A second
                // "back_click" while the dialog is open would hide it again.
                InstantUpdateQuantity(onItemClick = { action->
                    when (action) {
                        "back_click" -> alertState.value = !alertState.value
                        "Update" -> {}
                    }

                })
                // Handle alert dialog outside the InstantUpdateQuantity block
                if (alertState.value) {
                    // onDismiss only hides the dialog; onOk leaves the screen by popping the
                    // back stack.
                    AlertDialog(
                        message = stringResource(R.string.do_you_really_want_to_go_back),
                        positiveButtonText = stringResource(R.string.ok),
                        negativeButtonText = stringResource(R.string.cancel),
                        onDismiss = { alertState.value = !alertState.value },
                        onOk = {
                            findNavController().popBackStack()

                        }
                    )
                }
            }
        }

    }

}
