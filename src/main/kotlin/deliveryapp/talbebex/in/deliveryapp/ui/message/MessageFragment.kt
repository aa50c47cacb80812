/*
 * Hosts the Compose message screen in a fragment. It copies a navigation argument into the
 * injected view model, renders MessageScreen, and reloads the messages each time the fragment
 * resumes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import org.koin.android.ext.android.inject

class MessageFragment : BaseFragment() {


    val viewModel: MessageVM by inject()
    private val args: MessageFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the flag is in place before the screen is composed or messages are
        // fetched.
        viewModel.whetherHandleInstantNotifications = args.whetherHandleInstantMessages
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MessageScreen(viewModel) {
                    // Only the back_click event is handled; the fragment ignores any other value.
                    if (it == "back_click") {
                        safePopBack()
                    }
                }


            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so the list is refreshed
        // rather than loaded only once.
        viewModel.getAllMessages()

    }



}
