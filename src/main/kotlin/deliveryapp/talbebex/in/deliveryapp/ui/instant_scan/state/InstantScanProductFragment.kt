/*
 * Hosts the Compose scan screen and routes its actions. The navigation args carry the orders and
 * fromWhere, the fragment's own view model holds the scan state, and the activity-scoped shared
 * view model supplies the pickup location. "Update" runs markDelivered for a "Picked" order and
 * validateOrders for any other; "back_click" pops the back stack. The return to the orders list
 * follows the view model's navigateToInstantFragment flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantSharedViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components.InstantScanProductScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.model.InstantScanProductVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Scans the boxes of instant orders: "Assigned" ones to pick them up, a "Picked" one to deliver it; then back to the orders. */
class InstantScanProductFragment : BaseFragment() {
    private val args: InstantScanProductFragmentArgs by navArgs()
    private val viewModel: InstantScanProductVM by viewModel()
    /**
     * Activity scope lets this screen read the pickup location that was captured while the shared
     * view model lived on another fragment of the same activity.
     */
    private val sharedViewModel: InstantSharedViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, which follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CDAppTheme {
                    if (viewModel.navigateToInstantFragment.value) {
                        // The flag is cleared before navigating so that the next recomposition
                        // does not navigate a second time.
                        viewModel.navigateToInstantFragment.value = false
                        navigate(InstantScanProductFragmentDirections.actionInstantScanProductFragmentToInstantFragment())
                    }
                    // The callback's second argument, the order list, is ignored, and any action
                    // other than the two below does nothing.
                    InstantScanProductScreen(args, viewModel) { action, _ ->
                        when (action) {
                            "back_click" -> safePopBack()
                            "Update" -> if (args.fromWhere == "Picked") viewModel.markDelivered()
                                else viewModel.validateOrders(sharedViewModel.lastCapturedPickUpLocation)
                        }
                    }
                }
            }
        }
}
