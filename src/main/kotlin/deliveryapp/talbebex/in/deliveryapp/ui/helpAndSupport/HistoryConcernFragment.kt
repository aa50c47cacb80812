/*
 * Shows a Compose list of past concerns inside a fragment and turns the screen's (data, event)
 * callbacks into navigation. The view model comes from Koin and goes straight to the screen, so
 * the screen reads from it while the fragment only routes events.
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

class HistoryConcernFragment : Fragment() {
    /**
     * Koin's inject() is lazy, so the instance is resolved the first time it is read, inside
     * setContent.
     */
    val viewModel: HelpAndSupportVM by inject()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireActivity()).apply {
            // Disposal follows the view lifecycle, so the composition is rebuilt when this
            // fragment's view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HistoryConcernScreen(viewModel = viewModel,reDirect = { data, event ->
                    if (event == "back_click"){
                        findNavController().popBackStack()
                    }else if (event == "Concern" && data != null){
                        findNavController().navigate(HistoryConcernFragmentDirections.actionHistoryConcernFragmentToConcernDescriptionFragment(data))
                    }
                })
            }
        }
        return view
    }


}
