/*
 * Hosts the Compose cash details screen for one navigation argument and turns the screen's string
 * events into navigation. A back event pops the back stack, and a cash event opens the cash action
 * screen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.CashDetailsScreen

class CashDetailsFragment : BaseFragment() {

    private val args: CashDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireActivity())
        // The composition is disposed when the view's lifecycle owner is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            val cashData = args.cashData

            // Only the events back_click and Cash are handled; any other string is ignored.
            CashDetailsScreen(cashData) { event ->
                when (event) {

                    "back_click" -> {
                        safePopBack()
                    }

                    "Cash" -> {
                        // Passes the customer id and the user amount from the same argument the
                        // screen displays.
                        view.findNavController().navigate(
                            CashDetailsFragmentDirections.actionCashDetailsFragmentToCashActionFragment(
                                args.cashData.cashCustomer.id, args.cashData.user.amount
                            )
                        )
                    }
                }
            }
        }
        return view
    }

}
