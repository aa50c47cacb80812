/*
 * Hosts the call-status Compose screen. The view copies the navigation arguments into the injected
 * view model, then composes the screen. The screen reports each user step as a string, and
 * onAction turns it into a view-model request, spoken text or navigation. On success the fragment
 * writes title, msg, success and any reasonData into the previous back-stack entry's
 * SavedStateHandle and pops itself, so the screen below reads the result from there.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.components.CallStatusScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.CallStatusVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.android.ext.android.inject

/** Click-to-call: the server calls the partner and bridges them to the receiver; the screen checks the call and hands back whether it took place. */
class CallStatusFragment : BaseFragment() {
    private val args: CallStatusFragmentArgs by navArgs()
    private val viewModel: CallStatusVM by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).apply {
            // Ties the composition to the fragment's view lifecycle rather than to the ComposeView
            // being detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // These fields are set before setContent, so the first composition and the first
            // request already see the argument values.
            viewModel.callType = args.callType
            viewModel.screenType = args.screenType
            viewModel.objectId = args.objectId
            viewModel.receiverId = args.receiverId
            viewModel.receiverName = args.customerName
            viewModel.receiverAddress = args.customerAddress
            viewModel.receiverArea = args.customerArea
            viewModel.isFromNd = args.isFromNd
            setContent { CDAppTheme { CallStatusScreen(viewModel, ::onAction) } }
        }

    /**
     * Any action string not listed below is ignored.
     */
    private fun onAction(action: String) {
        when (action) {
            "CallMeNow" -> viewModel.callMeNow()
            "MarkCallCompleted" -> viewModel.markCallCompleted()
            "ForceMarkCallComplete" -> viewModel.forceMarkCallComplete()
            "SpeakOutText", "SpeakOutTextWithDialog" -> DeliveryApplication.appInstance.speakOut(viewModel.speakOutText)
            "back_click" -> findNavController().popBackStack()
            // The screen sends this from its composition, so it can come again before the screen is gone.
            "BackPressWithSuccess" -> findNavController().takeIf { it.currentDestination?.id == R.id.callStatusFragment }?.run {
                previousBackStackEntry?.savedStateHandle?.run {
                    set("title", args.title); set("msg", args.msg); set("success", true)
                    // reasonData is written only when the arguments carry it; otherwise that key
                    // in the previous entry is left untouched.
                    args.reasonData?.let { set("reasonData", it) }
                }
                popBackStack()
            }
        }
    }
}
