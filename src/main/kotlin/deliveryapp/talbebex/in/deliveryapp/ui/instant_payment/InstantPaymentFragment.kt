/*
 * Shows the instant payment screen as a Compose view inside a fragment. It passes the injected
 * view model to the screen and turns the screen's string events into navigation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import org.koin.android.ext.android.inject

class InstantPaymentFragment : BaseFragment() {
    

/**
 * Koin resolves this lazily, on first access, which happens when the content is composed.
 */
private val viewModel: InstantPaymentVM by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireActivity()).apply {
            // Dispose the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                InstantPaymentScreen(mviView = viewModel) {
                    // Only the "back_click" event is handled, and any other string is ignored.
                    when (it) {
                        "back_click" -> safePopBack()
                    }
                }
            }
        }

    }

}
