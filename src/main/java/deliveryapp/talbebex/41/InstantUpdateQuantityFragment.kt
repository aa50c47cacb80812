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
            // Ties disposal to the fragment's view lifecycle, so the composition is dropped when
            // the view is destroyed even though the fragment may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps the flag across recompositions but not across fragment
                // recreation, so the dialog closes then.
                val alertState = remember { mutableStateOf(false) }

                InstantUpdateQuantity(onAction = { action->
                    when (action) {
                        "back_click" -> alertState.value = !alertState.value
                        "Update" -> {}
                    }

                })
                // Handle alert dialog outside the InstantUpdateQuantity block
                if (alertState.value) {
                    // onSuccess only hides the dialog; onFailure leaves the screen by popping the
                    // back stack.
                    AlertDialog(
                        text = stringResource(R.string.do_you_really_want_to_go_back),
                        confirmedButton = stringResource(R.string.ok),
                        dismissButton = stringResource(R.string.cancel),
                        onSuccess = { alertState.value = !alertState.value },
                        onFailure = {
                            findNavController().popBackStack()

                        }
                    )
                }
            }
        }

    }

}
