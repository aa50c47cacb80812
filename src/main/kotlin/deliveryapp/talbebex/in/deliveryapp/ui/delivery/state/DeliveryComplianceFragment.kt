/*
 * Shows the pre-delivery checklist as Compose content inside a fragment, and enables the next step
 * only when every gated check holds. It loads the delivery from the navigation arguments into
 * DeliveryDetailsVM, then draws a toolbar, the checklist body and a bottom button, whose string
 * events reDirect turns into navigation. The call check is not kept in the composition: it arrives
 * from the call-status screen through this back-stack entry's saved state. It is held in
 * callCompliance, which feeds the combined checked flag on each recomposition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.ComplianceButtonContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.ComplianceScreenContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.DeliveryComplianceToolbarContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.DeliveryScreenRoutes
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.android.ext.android.inject

/** The checklist before a delivery (call first, time, in hand, doorbell, instructions, complaints); it opens the details once all hold. */
class DeliveryComplianceFragment : BaseFragment() {
    /**
     * The generated navigation arguments; reDirect reads deliveryModel from here again on each
     * route rather than from its model parameter.
     */
    private val args: DeliveryComplianceFragmentArgs by navArgs()
    private val viewModel: DeliveryDetailsVM by inject()
    /**
     * Kept outside setContent so the back-stack observer in onViewCreated can set it; Compose
     * reads it during composition, so a change recomposes the checklist and the button gate.
     */
    private val callCompliance = mutableStateOf(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated runs after onCreateView, so the checklist first renders with the call
        // check false until a "success" value is observed; a null or false value also leaves it
        // false, and viewLifecycleOwner stops the observing when the view is destroyed.
        super.onViewCreated(view, savedInstanceState)
        // The call screen hands back whether the call took place.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("success")
            ?.observe(viewLifecycleOwner) { callCompliance.value = it == true }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so leaving the
            // screen and coming back builds a fresh composition with all checks cleared.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val model = args.deliveryModel
            // The complaints observed below stay null until setDelivery posts them, so the content
            // must cope with a missing list on first render.
            viewModel.setDelivery(model)
            setContent {
                CDAppTheme {
                    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                    val scope = rememberCoroutineScope()
                    // Six flags remembered in a fixed call order inside List's initializer, which
                    // is what lets Compose match each remember to its slot. The first five are
                    // destructured by name; states[5] goes to the content separately and is left
                    // out of the gate.
                    val states = List(6) { remember { mutableStateOf(false) } }
                    val (time, inHand, doorBell, voice, complaint) = states
                    val enlarge = remember { mutableStateOf("") }
                    val checked = remember { mutableStateOf(false) }
                    // Recomputed on every recomposition rather than remembered. For example, with
                    // the call done and time, inHand, doorBell, voice and complaint all true it is
                    // true; any one of them false, or no call result yet, disables the button.
                    checked.value = callCompliance.value && states.take(5).all { it.value }
                    val complaints = viewModel.deliveryComplaints.observeAsState()
                    // The sheet holds only a 1dp spacer; the toolbar gets sheetState and scope, so
                    // that is where the sheet can be shown or hidden.
                    ModalBottomSheetLayout({ Spacer(Modifier.height(1.dp)) }, sheetState = sheetState) {
                        // Each content function returns a composable that is invoked at once, and
                        // reDirect is passed as the event callback.
                        Scaffold(topBar = { DeliveryComplianceToolbarContent(model, ::reDirect, scope, sheetState)() },
                            bottomBar = { ComplianceButtonContent(checked, ::reDirect, model)() }) {
                            ComplianceScreenContent(rememberScrollState(), model, viewModel, "", ::reDirect, complaints.value, context,
                                callCompliance, states[5], localStorage, time, inHand, doorBell, voice, enlarge, complaint)(it)
                        }
                    }
                }
            }
        }

    /**
     * Unknown routes do nothing. "DeliveryDetails" is reached from the bottom button, which is
     * gated by the checked value.
     */
    private fun reDirect(route: String, model: DeliveryModel?) {
        when (route) {
            "back_click" -> findNavController().popBackStack()
            "DeliveryDetails" -> navigate(DeliveryComplianceFragmentDirections.actionDeliveryComplianceFragmentToDeliveryDetailsFragment(args.deliveryModel))
            // Opens the call-status screen as a regular call from the pending list, with empty
            // strings for any missing customer field; its outcome returns as the "success" result
            // observed in onViewCreated.
            DeliveryScreenRoutes.call_customer -> args.deliveryModel.let {
                navigate(DeliveryComplianceFragmentDirections.actionDeliveryComplianceFragmentToCallStatusFragment(
                    CallType.REGULAR_DELIVERY, ScreenType.PENDING_LIST, it.delivery.id.toString(), it.customer?.id?.toString().orEmpty(),
                    it.customer?.phone?.toString().orEmpty(), "Call before delivery", "", it.customer?.name?.toString().orEmpty(),
                    it.customer?.address?.toString().orEmpty(), it.customer?.area?.toString().orEmpty()))
            }
        }
    }
}
