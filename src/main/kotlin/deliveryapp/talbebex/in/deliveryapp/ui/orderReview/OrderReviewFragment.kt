/*
 * Hosts the order review screen inside a Compose view and turns each named screen event into
 * navigation, a toast or a blocking dialog. HomeVM is resolved lazily from the Koin scope and
 * initialised in onCreate, before onCreateView builds the screen that reads it. A "listCard" event
 * passes three checks in order: whether delivery is allowed, whether the card's run is ahead of
 * the current run, and whether compliance applies. A local boolean state inside the composition
 * drives the not-allowed dialog.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.orderReview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class OrderReviewFragment : BaseFragment() {

    /**
     * Resolved from the fragment's Koin scope on first access; onCreate makes that first access.
     */
    val homeVM: HomeVM by lazy { getKoinScope().get<HomeVM>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once each time the fragment is created, not each time its view is rebuilt.
        homeVM.initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // UI follows the fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                // remember keeps the flag across recompositions, but it starts again at false
                // whenever setContent runs on a new view.
                val showDeliveryNotAllowedDialog = remember { mutableStateOf(false) }
                // Events arrive as plain strings, and a name not matched below does nothing.
                OrderReviewScreen(localStorage,homeVM) { eventName, deliveryModel ->

                    when (eventName) {
                        "back_click" -> safePopBack()

                        "CallMeNow" -> {
                            // A missing customer field is passed as an empty value.
                            navigate(
                                OrderReviewFragmentDirections.actionOrderReviewFragmentToCallStatusFragment(
                                    CallType.REGULAR_DELIVERY,
                                    ScreenType.PENDING_LIST,
                                    deliveryModel?.delivery?.id.toString(),
                                    deliveryModel?.customer?.id?.toString().orEmpty(),
                                    deliveryModel?.customer?.phone.orEmpty(),
                                    "Connect to customer",
                                    "",
                                    deliveryModel?.customer?.name.orEmpty(),
                                    // Address
                                    deliveryModel?.customer?.address.orEmpty(),
                                    // Area
                                    deliveryModel?.customer?.area.orEmpty(),
                                )
                            )
                        }

                        "listCard" -> {
                            // When delivery is not allowed, the dialog flag is set and the run and
                            // compliance checks are skipped.
                            if(!homeVM.isDeliveryAllowed.value) {
                                showDeliveryNotAllowedDialog.value = true
                            }else {
                                // A missing model or run counts as run 0. For example, run 3 with
                                // current run 2 shows the toast, while run 2 with current run 2
                                // goes on.
                                var selectRun = deliveryModel?.delivery?.run ?: 0
                                if (selectRun > homeVM.currentRun.intValue) {
                                    // The message joins the localised pieces with the current run
                                    // number placed between them.
                                    showToast(context,
                                        context.getString(R.string.please_complete_round) + "- " + homeVM.currentRun.intValue + " " + context.getString(
                                            R.string.first
                                        ) + context.getString(R.string.and_verify_return)
                                    )
                                } else {
                                    // A true result sends the model to the compliance screen
                                    // first, and a false one sends it straight to the detail
                                    // screen.
                                    if (homeVM.checkCompliance()){
                                        navigate(OrderReviewFragmentDirections.actionOrderReviewFragmentToDeliveryComplianceFragment(deliveryModel!!))
                                    }else{
                                        navigate(OrderReviewFragmentDirections.actionOrderReviewFragmentToDeliveryDetailFragment(deliveryModel!!))
                                    }


                                }
                            }
                        }
                    }


                }

                // The dialog shows while the flag is true. Dismissing it flips the flag from true
                // back to false, and OK has no action of its own.
                if(showDeliveryNotAllowedDialog.value){
                    deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog(message = stringResource(R.string.you_are_not_allowed_to_perform_this_operation_as_your_documents_are_not_uploaded_verified_yet),
                        negativeButtonText = context.getString(R.string.ok),
                        positiveButtonText = "",
                        onOk = {},
                        onDismiss = {showDeliveryNotAllowedDialog.value = !showDeliveryNotAllowedDialog.value})
                }
            }
        }
    }


}
