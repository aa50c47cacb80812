/*
 * Hosts the performance insights Compose screen in a fragment, passing it a Koin-provided
 * PenaltyVM and turning its home-route callback into a back-stack pop.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.navigation.Routes
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components.PerformanceInsightsScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The performanceInsightsFragment destination: the month's score, its key factors and the incentives. */
class PerformanceInsightsFragment : BaseFragment() {
    /**
     * Created lazily by Koin and scoped to this fragment, so the screen and its sheets read one
     * shared instance.
     */
    private val viewModel: PenaltyVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Frees the composition when the fragment's view lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only Routes.HOME pops back; any other reported route is ignored.
                PerformanceInsightsScreen(viewModel) { if (it == Routes.HOME) safePopBack() }
            }
        }
}
