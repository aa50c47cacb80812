/*
 * Hosts the regular payments screen in a ComposeView, with a Koin view model and only the back
 * event handled.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.components.PaymentScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model.PaymentVM
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The paymentFragment destination: regular payments and attendance. */
class PaymentFragment : BaseFragment() {
    private val viewModel: PaymentVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, not when the
            // fragment itself does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Any event other than back_click is ignored.
            setContent { PaymentScreen(viewModel) { if (it == "back_click") safePopBack() } }
        }
}
