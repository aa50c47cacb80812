/*
 * Shows the payment request screen for a payment mode and an action taken, both read as strings
 * from the fragment's arguments, with HomeVM injected by Koin. A missing "Type" or "actionTaken"
 * argument becomes an empty string rather than null. The screen reports "back_click" to pop back;
 * any other value leads to home.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.CashActionPaymentRequestScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.android.ext.android.inject

/** The payment request of the chosen mode (Type) for the chosen action (actionTaken); once it is sent, home. */
class CashActionPaymentRequestFragment : BaseFragment() {
    private val viewModel: HomeVM by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).apply {
            // Disposing the composition with the view tree's lifecycle releases the screen when
            // the fragment's view is destroyed, even while the fragment itself stays on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val type = arguments?.getString("Type").orEmpty()
            val actionTaken = arguments?.getString("actionTaken").orEmpty()
            setContent {
                CDAppTheme {
                    CashActionPaymentRequestScreen(localStorage, viewModel, type, actionTaken) {
                        if (it == "back_click") safePopBack()
                        else navigate(CashActionPaymentRequestFragmentDirections.actionCashActionPaymentRequestFragmentToHomeFragment())
                    }
                }
            }
        }
}
