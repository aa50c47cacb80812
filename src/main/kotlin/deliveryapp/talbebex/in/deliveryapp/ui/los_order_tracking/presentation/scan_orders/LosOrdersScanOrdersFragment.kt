/*
 * Hosts the Compose scan-orders screen inside a fragment. The navigation arguments supply the
 * picked-order flag and the order list. The screen reports back through string events, and only
 * "Back" is acted on, by popping this fragment; any other event is ignored.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme

class LosOrdersScanOrdersFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments bundle on first access, so it must not be touched
     * before the fragment has its arguments.
     */
    private val navArgs: LosOrdersScanOrdersFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner
        // is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            CDAppTheme {
                // The order list argument is converted with toList() before it is handed to the
                // screen.
                LosScanOrdersScreen(
                    isPickedOrder = navArgs.isPickedOrder,
                    ordersList = navArgs.ordersList.toList(),
                    composeEvents = { event->
                        when(event){
                            "Back" ->{
                                safePopBack()
                            }
                            else -> {}
                        }
                    }
                )
            }
        }
    }
}
