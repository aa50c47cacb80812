/*
 * Hosts the instant-penalty Compose screen in a fragment by returning a ComposeView built on the
 * activity. The screen gets its view model from getObject and reports events as strings to the
 * callback here. A "back_click" event pops the navigation back stack. A confirmation dialog is
 * drawn only while the remembered showCustomDialog flag is true.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.extension.getObject

class InstantPenaltyFragment() : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // This strategy ties the composition to the fragment's view lifecycle rather than to
            // the window, so the composition is released when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // remember keeps the flag across recompositions, but it resets to false whenever
                // this content is composed afresh.
                var showCustomDialog by remember { mutableStateOf(false) }


                InstantPenaltyScreen(
                    getObject<InstantPenaltyVM>(),
                    {
                        // Event strings other than "back_click" match no branch and are ignored.
                        when (it) {

                            "back_click" -> {
                                findNavController().popBackStack()
                            }

                        }
                    }
                )
                if (showCustomDialog)
                    // The first callback flips the flag, which hides the dialog when it is
                    // showing. The second callback pops the back stack, like a back click.
                    AlertDialog(
                        stringResource(R.string.do_you_really_want_to_go_back),
                        stringResource(R.string.ok),
                        stringResource(R.string.cancel),
                        { showCustomDialog = !showCustomDialog },
                        {findNavController().popBackStack()})
            }
        }
    }
}
