/*
 * Hosts a Compose search screen inside a fragment and turns the string keys that screen emits into
 * navigation. The fragment initialises the injected HomeVM in onCreate. In onCreateView it copies
 * the itemClick nav argument into the view model, starts delivery and cash syncs tagged SEARCH,
 * and installs the composition. Each callback from SearchScreen carries a key and an optional
 * model: "back_click" always pops, and every other key is blocked while the root-pushed flag in
 * preferences is set. Two remembered flags decide whether the dialogs drawn after the screen are
 * shown.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import android.util.Log
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.RefreshType
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.workManager.showToast
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class SearchFragment : BaseFragment() {
    /**
     * Resolved lazily through Koin on first access; its state (itemClick, currentRun,
     * currentSelectedCashModel) is read throughout the click handler below.
     */
    internal val viewModel: HomeVM by inject()
    private val args: SearchFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs once per fragment creation, before onCreateView, so the view model is set
        // up before the syncs start.
        viewModel.initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Written on every view creation, so a view rebuilt from the back stack resets itemClick
        // to the nav argument.
        viewModel.itemClick.value = args.itemClick
        return ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment, which fits a view that is recreated when the fragment returns
            // from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Both syncs start each time the view is created, before any content is set.
            viewModel.syncDeliveries(RefreshType.SEARCH)
            viewModel.syncCash(RefreshType.SEARCH)
            setContent {
                // remember keeps these flags across recompositions but not across view recreation;
                // both start false.
                val showDeliveryNotAllowedDialog = remember {
                    mutableStateOf(false)
                }
                val showCustomDialog = remember { mutableStateOf(false) }
                SearchScreen(viewModel = viewModel) { key, model ->
                    if (key  == "back_click") {
                        safePopBack()
                        return@SearchScreen
                    }
                    // runBlocking holds the calling thread while the preference is read, and this
                    // happens on every non-back click.
                    if (runBlocking { DataStoreHelper.isRootPushed(viewModel.preference) }) {
                        // Shows an OK-only message dialog, and none of the keyed actions below
                        // run.
                        Utils.dialogOk(
                            context,
                            getString(R.string.ok),
                            getString(R.string.no_changes_allowed),
                            getString(R.string.root_has_already_been_pushed),
                        )
                    } else {
                        // The keys are tested with separate ifs rather than else-if, but each key
                        // is a distinct string, so at most one branch matches.
                        if (key == "listCard") {
                            // When the value is false, the dialog flag is raised and nothing
                            // navigates.
                            if (!viewModel.isDeliveryAllowed().value) {
                                showDeliveryNotAllowedDialog.value = true
                                return@SearchScreen
                            }
                            val deliveryItem =
                                model?.delivery
                            // A missing delivery or run counts as 0. Example: a card with run 3
                            // while currentRun is 2 shows the toast naming round 2, while a card
                            // with run 2 opens. On the opening path, model!! throws if model is
                            // null.
                            if(deliveryItem?.run?:0 > viewModel.currentRun.intValue){
                                showToast(
                                    context,
                                    context.getString(R.string.please_complete_round) +"- "+ viewModel.currentRun.intValue + " " + context.getString(
                                        R.string.first,
                                    ) + context.getString(R.string.and_verify_return),
                                )
                            } else {
                                // checkCompliance picks between the compliance screen and the
                                // detail screen, which are given the same model.
                                if(viewModel.checkCompliance()){
                                    navigate(
                                        SearchFragmentDirections.actionSearchFragmentToDeliveryComplianceFragment(model!!)
                                    )
                                }else{
                                    navigate(
                                        SearchFragmentDirections.actionSearchFragmentToDeliveryDetailFragment(model!!),
                                    )
                                }

                            }

                        }
                        if (key == "Delivered_Done") {
                            // isNdUndo is true only when delivered equals 0; a null delivery gives
                            // false.
                            val isNdUndo = model?.delivery?.delivered == 0
                            navigate(
                                SearchFragmentDirections.actionSearchFragmentToNdUndoFragment(
                                    false, isNdUndo, model!!,
                                ),
                            )
                        }
                        if (key == "Cash") {
                            // This shadows the lambda's model, so cash actions use the view
                            // model's currentSelectedCashModel, not the model passed with the key.
                            val model = viewModel.currentSelectedCashModel
                            val id = model?.cashCustomer?.id
                            val notConfirmedAmount = model?.user?.amount
                            Log.d("cash_done", "$id  $notConfirmedAmount")
                            // A null id or amount is passed on as an empty string.
                            navigate(
                                SearchFragmentDirections.actionSearchFragmentToCashActionFragment(
                                    id ?: "",
                                    notConfirmedAmount ?: "",
                                ),
                            )
                        }
                        // Unlike "Cash", this branch does nothing when no cash model is selected.
                        if (key == "CashDone" && viewModel.currentSelectedCashModel != null) {
                            navigate(
                                SearchFragmentDirections.actionSearchFragmentToCashDetailsFragment(
                                    viewModel.currentSelectedCashModel!!,
                                ),
                            )
                        }
                        if (key == "call_cash") {
                            val model = viewModel.currentSelectedCashModel
                            val deliveryItem = model?.cashCustomer
                            // toString on a null value yields the text "null", so missing cash
                            // fields reach the call screen as that word, whereas the CallMeNow
                            // branch uses orEmpty.
                            navigate(
                                SearchFragmentDirections.actionSearchFragmentToCallStatusFragment(
                                    CallType.CASH_COLLECTION,
                                    ScreenType.PENDING_LIST,
                                    model?.user?.id.toString(),
                                    deliveryItem?.id.toString(),
                                    deliveryItem?.phone.toString(),
                                    "Connect to customer",
                                    "",
                                    deliveryItem?.name.toString(),
                                    deliveryItem?.address.toString(),
                                    deliveryItem?.area.toString(),
                                ),
                            )
                        }
                        if (key == "CallMeNow") {
                            val deliveryItem = model?.delivery
                            val customer = model?.customer
                            // Here the delivery id fills the slot that the cash call fills with
                            // the user id. Customer fields fall back to empty strings, but a null
                            // delivery id still becomes "null".
                            navigate(
                                SearchFragmentDirections.actionSearchFragmentToCallStatusFragment(
                                    CallType.REGULAR_DELIVERY,
                                    ScreenType.PENDING_LIST,
                                    deliveryItem?.id.toString(),
                                    customer?.id?.toString().orEmpty(),
                                    customer?.phone.orEmpty(),
                                    "Connect to customer",
                                    "",
                                    customer?.name.orEmpty(),
                                    customer?.address.orEmpty(),
                                    customer?.area.orEmpty(),
                                ),
                            )
                        }
                    }
                }

                if (showCustomDialog.value) {
                    // onDismiss flips the flag off, and the confirm action pops the back stack.
                    AlertDialog(
                        context.getString(R.string.do_you_really_want_to_go_back),
                        context.getString(R.string.ok),
                        context.getString(R.string.cancel),
                        onDismiss = { showCustomDialog.value = !showCustomDialog.value }) {
                        safePopBack()
                    }
                }
                // onDismiss does nothing and the cancel label is empty, so only the OK action
                // clears this flag.
                if (showDeliveryNotAllowedDialog.value) {
                    // stringResource is a composable call, so the message is resolved during
                    // composition.
                    val mssg = stringResource(id = R.string.you_are_not_allowed_to_perform_this_operation_as_your_documents_are_not_uploaded_verified_yet)
                    AlertDialog(
                        mssg,
                        context.getString(R.string.ok),
                        "",
                        onDismiss = { }) {
                        // Flipping the flag from true clears it, which removes the dialog on the
                        // next recomposition.
                        showDeliveryNotAllowedDialog.value = !showDeliveryNotAllowedDialog.value
                    }
                }
            }
        }
    }
}
