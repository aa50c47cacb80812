/*
 * Hosts one delivery's detail screen in Compose and turns its string actions into navigation. On
 * creation it loads the argument delivery into DeliveryDetailsVM and observes home's delivery
 * data. It then renders a toolbar and a body inside a modal bottom sheet that holds the
 * not-delivered reasons. During composition it checks two view-model flags and, when inventory is
 * flagged as not done and not verified on the app, sends the partner to the demand scan. The
 * toolbar, the body and the sheet all report their events through onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.DeliveryDetailScreenContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.DeliveryToolbarContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.NotDeliveredSheetContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import org.koin.android.ext.android.inject

/** One delivery: the customer, the products and the buttons that go on to update, scan, photo, cash or call. */
class DeliveryDetailFragment : BaseFragment() {
    private val args: DeliveryDetailFragmentArgs by navArgs()
    private val viewModel: DeliveryDetailsVM by inject()
    /**
     * Supplies getDeliveryData and is passed on to both the toolbar and the body.
     */
    private val homeVM: HomeVM by inject()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // showInventoryNotDone and isFnvVerifiedOnApp, read below, are Compose state, so a
            // later change made by the view model re-runs the redirect check.
            viewModel.setDelivery(args.deliveryModel)
            setContent {
                CDAppTheme {
                    // A state holder seeded from the argument for the body to share; onClick still
                    // builds its routes from args, not from this holder.
                    val deliveryModel = remember { mutableStateOf(args.deliveryModel) }
                    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                    // Starts from an empty BaseState, so the body never sees null before home
                    // posts data.
                    val deliveries = homeVM.getDeliveryData.observeAsState(BaseState())
                    // A cash-pickup state that starts empty; only the body reads or writes it
                    // here.
                    val cashPickup = remember { mutableStateOf(BaseState<CashDelivery>()) }
                    val scope = rememberCoroutineScope()
                    // Inventory not verified on the app: the partner goes to load and scan the demand first (back from there leads home).
                    if (viewModel.showInventoryNotDone.value && !viewModel.isFnvVerifiedOnApp.value) LaunchedEffect(Unit) {
                        // The flag is cleared before navigating. When this screen is returned to,
                        // its new composition then sees false and does not send the partner to the
                        // scan again.
                        viewModel.showInventoryNotDone.value = false
                        navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToScanDemandFragment(true))
                    }
                    // Reason choices from the sheet reach onClick, where the "OurSideReason" and
                    // "CustomerReason" actions open the mark-not-delivered screen.
                    ModalBottomSheetLayout({ NotDeliveredSheetContent(viewModel.selectedReason, viewModel, ::onClick) }, sheetState = sheetState) {
                        // The toolbar gets its own remembered holder seeded from args, separate
                        // from deliveryModel above.
                        Scaffold(topBar = { DeliveryToolbarContent(homeVM, ::onClick, remember { mutableStateOf<DeliveryModel?>(args.deliveryModel) }) }) {
                            // The remaining remembered flags and the 0L long are created fresh
                            // with each composition, and only the body uses them.
                            DeliveryDetailScreenContent(viewModel, deliveries, cashPickup, ::onClick, remember { mutableStateOf(false) }, deliveryModel,
                                homeVM, remember { mutableLongStateOf(0L) }, remember { mutableStateOf(false) }, context, scope, sheetState)(it)
                        }
                    }
                }
            }
        }

    /**
     * Maps action strings to navigation, building every argument from args.deliveryModel. Unknown
     * actions are ignored, and both "back_click" and "Delivered_Done" simply pop the back stack.
     */
    private fun onClick(action: String) {
        val model = args.deliveryModel
        // For "ScanProduct" each product is copied with the quantity parsed from its delivery
        // line: "2.5" becomes 2.5f, while null or "abc" becomes 0f. The two reason actions pass
        // their own action string on to the not-delivered screen.
        when (action) {
            "back_click" -> findNavController().popBackStack()
            "AddIcon" -> navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToUpdateQuantityFragment(model))
            "CallMeNow" -> navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToCallStatusFragment(
                CallType.REGULAR_DELIVERY, ScreenType.PENDING_LIST, model.delivery.id.toString(), model.customer?.id?.toString().orEmpty(),
                model.customer?.phone.orEmpty(), "Connect to customer", "", model.customer?.name.orEmpty(),
                model.customer?.address.orEmpty(), model.customer?.area.orEmpty()))
            "ScanProduct" -> navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToScanProductFragment(
                model, null, model.deliveryProduct?.map { it.products.copy(quantity = it.deliveryProductItem.quantity?.toFloatOrNull() ?: 0f) }?.toTypedArray(), "Delivered_Done"))
            "ScannableNonScannable" -> navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToScannableNonScannableProduct(model, emptyArray()))
            "WhatsappCod" -> navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToCashActionWithPaymentModeFragment(
                "Delivery", viewModel.isWhatsappCod.value, viewModel.deliveryAction))
            "Delivered_Done" -> findNavController().popBackStack()
            "OurSideReason", "CustomerReason" -> navigate(DeliveryDetailFragmentDirections.actionDeliveryDetailFragmentToMarkNotDeliveredFragment(
                action, model, "regular", "", arrayOf()))
        }
    }
}
