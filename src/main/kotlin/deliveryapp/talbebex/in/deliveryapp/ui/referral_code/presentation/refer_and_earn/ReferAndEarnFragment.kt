/*
 * Hosts the refer-and-earn Compose screen inside a fragment and passes it the businessType
 * navigation argument. Data loading starts from onCreate, and the screen reports user actions back
 * as strings. The fragment hides the status bar while resumed and shows it again when paused.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferAndEarnFragment : BaseFragment() {

    private val viewModel: ReferAndEarnViewModel by viewModel()
    private val navArgs: ReferAndEarnFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than onCreateView, so returning from the back stack with a
        // recreated view does not trigger another load.
        viewModel.getReferAndEarnData(navArgs.businessType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onResume runs after this and switches fitting off, so this true value is in effect only
        // until the fragment resumes.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the fragment
            // itself, so it does not outlive a destroyed view while the fragment is on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CDAppTheme {
                    Modifier.statusBarsPadding()
                    // Actions arrive as plain strings, and only an exact "Back" match is acted on;
                    // any other value is ignored.
                    ReferAndEarnScreen(
                        viewModel = viewModel,
                        businessType = navArgs.businessType,
                        onActionPerformed = { clickAction ->
                            when (clickAction) {
                                "Back" -> {
                                    safePopBack()
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            WindowInsetsControllerCompat(this, decorView).apply {
                // A swipe from the edge reveals the status bar briefly, after which it hides
                // again.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The window belongs to the activity, so this undoes onResume; otherwise the next screen
        // would keep a hidden status bar.
        requireActivity().window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)  // Re-enable fitting of system windows
            WindowInsetsControllerCompat(this, decorView).apply {
                show(WindowInsetsCompat.Type.statusBars())  // Show the status bar again
            }
        }
    }

}
