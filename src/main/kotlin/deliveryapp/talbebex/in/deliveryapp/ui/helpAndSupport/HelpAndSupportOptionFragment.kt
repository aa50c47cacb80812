/*
 * Hosts a Compose screen in a fragment and maps the string events it emits to navigation.
 * "back_click" pops the back stack, and "RaiseConcern" and "HistoryConcern" each navigate through
 * the generated directions.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment

class HelpAndSupportOptionFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireActivity()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // Event strings must match exactly, and any other value is silently ignored
                // because the when has no else branch.
                HelpAndSupportOptionScreen { event ->
                    when (event) {
                        "back_click" -> findNavController().popBackStack()
                        "RaiseConcern" -> navigate(HelpAndSupportOptionFragmentDirections.actionHelpAndSupportOptionFragmentToHelpAndSupportFragment())
                        "HistoryConcern" -> navigate(HelpAndSupportOptionFragmentDirections.actionHelpAndSupportOptionFragmentToHistoryConcernFragment())

                    }
                }
            }
        }
        return view
    }
}
