package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.enter_referral_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterReferralCodeFragment : BaseFragment() {

    private val viewModel: EnterReferralCodeViewModel by viewModel()
    private val navArgs: EnterReferralCodeFragmentArgs by navArgs()

    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Intentionally empty: back presses are swallowed on this screen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; while
        // the view exists, system back does nothing on this screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        val composeView = ComposeView(requireContext())
        // Keeps the composition alive until the view tree lifecycle is destroyed, not merely until
        // the view is detached from the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            CDAppTheme {
                EnterReferralCodeScreen(
                    viewModel = viewModel,
                    referralAmount = getNullableInteger(navArgs.referralAmount),
                    minPresentDays = getNullableInteger(navArgs.minPresentDays),
                    minOrderToFulfill = getNullableInteger(navArgs.minOrdersToFulfill),
                    onSkipClick = {
                        debounce {
                            // The emergency screen takes precedence over the instant-partner flag;
                            // home is reached only when both are false.
                            if (navArgs.showEmergencyScreen) {
                                navigate(EnterReferralCodeFragmentDirections.actionEnterReferralCodeFragmentToEmergencyFragment())
                            } else {
                                if (navArgs.isInstantPartner) {
                                    navigate(EnterReferralCodeFragmentDirections.actionEnterReferralCodeFragmentToInstantFragment())
                                } else {
                                    navigate(EnterReferralCodeFragmentDirections.actionEnterReferralCodeFragmentToHomeFragment())
                                }
                            }
                        }
                    },
                )
            }
        }
        return composeView
    }

    // Int.MIN_VALUE marks an argument that was not supplied
    private fun getNullableInteger(value: Int): Int? {
        return if (value == Int.MIN_VALUE) null else value
    }

    private var lastCallTime = 0L
    /**
     * All debounced actions share lastCallTime. The first call always runs because it starts at 0.
     * With the 500 ms default, after a run at 1000, a call at 1300 is dropped and one at 1500
     * runs.
     */
    private fun debounce(delayMillis: Long = 500, action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCallTime >= delayMillis) {
            lastCallTime = currentTime
            action()
        }
    }
}
