/*
 * Hosts the notification screen as Compose content inside a fragment. It passes the injected view
 * model's state and action handler into NotificationScreen and turns the screen's string menu
 * actions into navigation calls.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import org.koin.android.ext.android.inject

class NotificationFragment : BaseFragment() {


    /**
     * Koin resolves this lazily, on first use, which happens when the Compose content first reads
     * it.
     */
    private val notificationViewModel: NotificationViewModel by inject()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built from the activity context, and no XML layout is inflated.
        return ComposeView(requireActivity()).apply {
            setContent {


                // Menu actions arrive as raw strings, and any value not matched below, including
                // "referral", does nothing.
                NotificationScreen(
                    uiStates = notificationViewModel.notificationUIStates,
                    onAction = notificationViewModel::onAction,
                    onNavMenuActions = { navAction ->
                        when (navAction) {
                            "referral" -> {}
                            "payments" -> {
                                navigate(NotificationFragmentDirections.actionNotificationFragmentToPaymentFragment())
                            }

                            "complaints" -> {
                                navigate(NotificationFragmentDirections.actionNotificationFragmentToPenaltyFragment())
                            }

                            "performance_insights" -> {
                                navigate(NotificationFragmentDirections.actionNotificationFragmentToPerformanceFragment())
                            }
                            "Back" -> {
                                // Only the exact, case-sensitive string "Back" pops the back
                                // stack.
                                safePopBack()
                            }
                        }
                    }
                )


            }
        }
    }
}
