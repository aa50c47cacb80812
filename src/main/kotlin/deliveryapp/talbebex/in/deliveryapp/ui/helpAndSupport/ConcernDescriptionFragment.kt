/*
 * Shows the concern description screen through a Compose view built in onCreateView. The injected
 * view model and the navigation argument go to the screen, and a back_click action from the screen
 * pops the back stack.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import org.koin.android.ext.android.inject

class ConcernDescriptionFragment: Fragment() {
    val viewModel: HelpAndSupportVM by inject()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireActivity()).apply {
            // Frees the composition when the view tree lifecycle is destroyed, so it follows the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // requireArguments throws if the fragment was opened without arguments.
                val args = ConcernDescriptionFragmentArgs.fromBundle(requireArguments())
                val concernRaisedWithConcernDeliveries = args.concernRaisedWithConcernDeliveries

                ConcernDescriptionScreen(
                    viewModel,
                    concernRaisedWithConcernDeliveries, { action ->

                        if (action == "back_click"){
                            findNavController().popBackStack()
                        }
                    })
            }
        }
    }


}
