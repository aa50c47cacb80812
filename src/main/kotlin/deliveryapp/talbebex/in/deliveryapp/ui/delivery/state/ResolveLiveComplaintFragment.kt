/*
 * Shows the live complaint resolution screen in Compose and tracks whether the soft keyboard is
 * open. The screen is built from the navigation argument's delivery model. A layout listener on
 * the ComposeView calls kbOpened or kbClosed, and the composition points these at its own keyboard
 * state so the screen recomposes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.state

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.ResolveLiveComplaintScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import org.koin.android.ext.android.inject

class ResolveLiveComplaintFragment : BaseFragment() {
    private val viewModel: HomeVM by inject()
    var kbOpened: () -> Unit = {}
    var kbClosed: () -> Unit = {}
    /**
     * Set once a close has been reported, so kbClosed runs once per closing, while kbOpened runs
     * on every layout with the keyboard up.
     */
    private var kbGone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                var isKeyboardOpen by remember { mutableStateOf(false) }
                val deliveryModel =
                    ResolveLiveComplaintFragmentArgs.fromBundle(requireArguments()).deliveryModel
                viewModel.getDeliveryComplaintResolutionRemarks(deliveryModel)
                // Reassigned on each recomposition so the layout listener writes to this
                // composition's keyboard state.
                kbClosed = { isKeyboardOpen = false }
                kbOpened = { isKeyboardOpen = true }
                ResolveLiveComplaintScreen(
                    deliveryModel = deliveryModel,
                    viewModel = viewModel,
                    isKeyboardOpen = isKeyboardOpen,
                            ) { action ->
                        if (action == "back_click") {
                            safePopBack()
                        }
                    }
                    // remember registers the layout listener once per composition; this is the
                    // ComposeView from apply.
                    remember { setupKeyboardDetection(this) }

            }
        }

    }

    // Treats the keyboard as open when it covers more than 15% of the root view height
    private fun setupKeyboardDetection(contentView: View) {
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff = Rect()
            contentView.getWindowVisibleDisplayFrame(heightDiff)
            val screenHeight = contentView.rootView.height
            // For example, a 2000 px root whose visible frame ends at 1400 gives 600, above the
            // 300 threshold, so the keyboard counts as open.
            val keypadHeight = screenHeight - heightDiff.bottom
            if (keypadHeight > screenHeight * 0.15) {
                kbGone = false
                kbOpened()
            } else if (!kbGone) {
                kbGone = true
                kbClosed()
            }

        }
    }
}
