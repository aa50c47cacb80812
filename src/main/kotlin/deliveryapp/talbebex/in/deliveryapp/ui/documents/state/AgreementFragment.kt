/*
 * Shows a Compose agreement screen for the url passed as a navigation argument, and leaves the
 * screen through safePopBack when it reports a back click.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components.AgreementScreen

class AgreementFragment :BaseFragment() {
    /**
     * Resolved lazily from the fragment's arguments on first access, which happens inside
     * setContent.
     */
    private val args: AgreementFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code as a ComposeView on the activity context, with no XML layout
        // to inflate.
        return ComposeView(requireActivity()).apply {
            // Disposes with the fragment's view lifecycle, so window detaches during transitions
            // don't drop the composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only the "back_click" action is handled; any other action string is ignored.
                AgreementScreen(link = args.url,onAction = {
                    if (it == "back_click") {
                        safePopBack()
                    }
                })
            }
        }
    }
}
