/*
 * Hosts PenaltyScreen in a ComposeView and turns its string events into navigation. "back_click"
 * pops the back stack, and "RaiseConcern" opens the raise-concern screen with the result of
 * getCurrentSelectedItem.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.PenaltyScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The penaltyFragment destination: the month's penalties; a concern is raised on one of them. */
class PenaltyFragment : BaseFragment() {
    private val viewModel: PenaltyVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view is destroyed rather than the
            // fragment, so the composition does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PenaltyScreen(viewModel) {
                    // Other strings are ignored, and "RaiseConcern" with no selected item does
                    // nothing.
                    when (it) {
                        "back_click" -> safePopBack()
                        "RaiseConcern" -> viewModel.getCurrentSelectedItem()?.let { penalty ->
                            navigate(PenaltyFragmentDirections.actionPenaltyFragmentToRaiseConcernFragment(penalty))
                        }
                    }
                }
            }
        }
}
