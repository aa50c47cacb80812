/*
 * Shows the undo screen for one delivery as a Compose view inside a fragment, taking the delivery
 * data and complaint flags from navigation arguments. On creation it asks HomeVM for complaint
 * resolution remarks and UndoVM for the updated delivery. It then passes both view models to
 * UndoScreen. UndoScreen reports user actions back as strings, which either pop back or open the
 * call status screen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.UndoScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.UndoVM
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class UndoFragment : BaseFragment() {

    private val viewModel: UndoVM by inject()
    private val homeVM: HomeVM by inject()
    private val args : UndoFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These calls run in UndoVM's viewModelScope, not a fragment lifecycle scope, so they are
        // cancelled only when that view model is cleared. The remarks request finishes before the
        // delivery update starts.
        viewModel.viewModelScope.launch {
            homeVM.getDeliveryComplaintResolutionRemarks(args.data)
            viewModel.getUpdateDelivery(args.data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the window it is attached to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isLiveComplaint = args.isLiveComplaint
                val data = args.data
                val isNDComplaint = args.isFromND
                val activity = requireActivity()
                UndoScreen(
                    isLiveComplaint,
                    homeVM,
                    data,
                    isNDComplaint,
                    activity,
                    viewModel,){
                    // Any callback string other than these two is ignored.
                    if (it == "back_click") safePopBack()
                    else if(it == "CallMeNow"){
                        // The call status action carries the regular-delivery call type, the
                        // done-list screen type, the delivery id and a fixed "Connect to customer"
                        // label, followed by the customer fields.
                        Log.d("callissue","call")
                        // With no customer, each customer field is passed as an empty value.
                        val action = UndoFragmentDirections.actionUndoFragmentToCallStatusFragment(deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType.REGULAR_DELIVERY,
                            deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType.DONE_LIST,data.delivery.id.toString(),data.customer?.id?.toString().orEmpty(),data.customer?.phone.orEmpty(),"Connect to customer","",data.customer?.name.orEmpty(),data.customer?.address.orEmpty(),data.customer?.area.orEmpty())
                        navigate(action)
                    }
                }
            }
        }
    }

}
