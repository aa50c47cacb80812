/*
 * Draws the home screen body: a full-size Box holds four dialog handlers, then tab-specific
 * content chosen from combinedState, then optional bottom bars. The selected tab comes from the
 * string in vm.itemClick. The "Cash" tab is driven by combinedState.cashData, and every other tab
 * by combinedState.deliveryData. During composition the code writes several view-model flags
 * (isCashVisible, delivered, pending, earlyReassignedSize and others), and the bottom-bar checks
 * at the end read them. A single onClick callback of action string and optional DeliveryModel is
 * forwarded to every child, so all navigation leaves through it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cd.utility.toast_model.showToast
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.presentation.HomeUIEvents
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.color.red
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what the home body needs across recompositions. context is used for error toasts and for
 * openContext. pagerState, scope and sheetState are passed only to DeliveredTabsContent on the
 * "Done" tab.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class HomeScreenBoxContent(
    private val vm: HomeVM,
    private val context: Context,
    private val onClick: (String, DeliveryModel?) -> Unit,
    private val combinedState: State<CombinedState>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    /**
     * padding is applied to the content column and to both bottom bars, but not to the centred
     * empty-state column, which fills the whole Box.
     */
    @Composable
    fun invoke(padding: PaddingValues) {
        // The Box lets the live complaint bar and the performance footer overlay the list through
        // align(Alignment.BottomCenter).
        Box(modifier = Modifier.fillMaxSize()) {
            HandleGpsEnableDialog(vm)
            HandleEnableLocationPermissionDialog(vm)
            HandleBackgroundLocationPermissionDialog(vm)
            HandleIncorrectDeviceTimeDialog(vm)

            // These assignments run on every recomposition. A null itemClick compares unequal to
            // every tab name, so isCashVisible becomes false.
            vm.isCashVisible.value = vm.itemClick?.value == "Cash"

            // Only "Priority", "Sequence" and "Done" set this flag; "Pending", "Cash", null and
            // any other value clear it.
            vm.isPrefferedOrPriorityOrDoneScreen.value = vm.itemClick?.value == "Priority" ||
                    vm.itemClick?.value == "Sequence" ||
                    vm.itemClick?.value == "Done"

            // Handle different loading states
            when {
                // Nothing is shown while deliveryData is loading outside the Cash page
                vm.itemClick?.value != "Cash" && combinedState.value.deliveryData.loadingState == LoadingState.LOADING -> {
                }

                // Nothing is shown while cashData is loading on the Cash page
                vm.itemClick?.value == "Cash" && combinedState.value.cashData?.loadingState == LoadingState.LOADING -> {
                }

                // Show error
                vm.itemClick?.value != "Cash" && combinedState.value.deliveryData.loadingState == LoadingState.ERROR ||
                        vm.itemClick?.value == "Cash" && combinedState.value.cashData?.loadingState == LoadingState.ERROR -> {

                    // When the current tab's source carries no error message, the generic error
                    // string is shown instead.
                    val errorMessage = (if (vm.itemClick?.value == "Cash") combinedState.value.cashData?.let { it.message ?: it.error }
                        else combinedState.value.deliveryData.error)
                            ?: stringResource(R.string.an_error_occurred)
                    // Keying the effect on errorMessage shows the toast once per distinct message.
                    // Recomposing with the same text does not repeat it, while a new message
                    // starts a new effect.
                    LaunchedEffect(errorMessage) {
                        showToast(
                            context,
                            errorMessage,
                            Toast.LENGTH_LONG
                        )
                    }
                }

                // Show content for non-cash and cash tabs when data is available
                (vm.itemClick?.value != "Cash" && combinedState.value.deliveryData.loadingState == LoadingState.SUCCESS) ||
                        (vm.itemClick?.value == "Cash" && combinedState.value.cashData?.loadingState == LoadingState.SUCCESS) -> {

                    // On the "Cash" tab, a null cashData fails every branch above, because its
                    // loadingState reads as null, so only the dialogs and bottom bars appear. Both
                    // lists are read here whichever tab is active.
                    val dataList = combinedState.value.deliveryData.data
                    val cashDataList = combinedState.value.cashData?.data
                    // The empty state appears only when both lists are null. On the "Cash" tab
                    // with cashData.data present but deliveryData.data null, control falls to the
                    // else branch with a null dataList.
                    if (dataList == null && cashDataList == null) {
                        Column(
                            modifier = Modifier.fillMaxSize(), // Fill the entire screen
                            verticalArrangement = Arrangement.Center, // Center vertically
                            horizontalAlignment = Alignment.CenterHorizontally // Center horizontally
                        ) {
                            Text(
                                text = stringResource(id = R.string.no_deliveries_to_show),
                            )
                        }
                    } else {
                        Column(
                            modifier = Modifier.padding(padding),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Display delivery items based on vm.itemClick
                            vm.earlyReassignedSize.intValue =
                                dataList?.filter {
                                    // Counts deliveries in the selected run that are not flagged
                                    // pending (flagPending == 0) and are either early customers or
                                    // reassigned. For example, five such run-2 deliveries with one
                                    // early and one reassigned give 2. A null dataList gives 0.
                                    // The count is computed on every tab, Cash included.
                                    it.delivery.run == vm.selectedRun.intValue &&
                                            it.delivery.flagPending == 0
                                }?.filter { it.delivery.earlyCustomer == true || it.delivery.reassignedOrder }?.size
                                    ?: 0

                            // Assumes orderListAcknowledged holds a value, since !! throws on
                            // null. While unacknowledged early or reassigned orders exist, no tab
                            // list is drawn. The "OrderReview" action is raised from composition
                            // itself, so it fires again on each recomposition until the condition
                            // changes.
                            if (vm.earlyReassignedSize.intValue > 0 &&
                                !vm.orderListAcknowledged.value!!
                            ) {
                                //Out of order navigation component
                                onClick.invoke("OrderReview", null)
                            } else {
                                // A null itemClick matches none of the named cases and reaches the
                                // else branch.
                                when (vm.itemClick?.value) {
                                    "Priority" -> {
                                        // vm.onAction(HomeUIEvents.ChangeToSequenceMode) is sent
                                        // on the "Priority", "Cash", "Done" and "Pending" tabs but
                                        // not on "Sequence". The Priority filter keeps deliveries
                                        // with priority above 0 (null counts as 0) that are in the
                                        // selected run and have flagPending == 0.
                                        vm.onAction(HomeUIEvents.ChangeToSequenceMode)
                                        vm.delivered.value = false
                                        vm.pending.value = false
                                        // Display priority delivery items
                                        DeliveryItems(
                                            viewModel = vm,
                                            dataList?.filter { (it.delivery.priority ?: 0) > 0 && it.delivery.run == vm.selectedRun.intValue && it.delivery.flagPending == 0 },
                                            buttonColor = red,
                                            modifier = Modifier.padding(
                                                start = 8.dp,
                                                top = 0.dp,
                                                end = 8.dp,
                                                bottom = 0.dp
                                            ),
                                            onClick = { action, delivery ->
                                                onClick.invoke(action, delivery)
                                            })
                                    }

                                    "Sequence" -> {
                                        // Uses the same run and flagPending filter as "Pending"
                                        // but without the priority test. It is the only list
                                        // passed isPrefferedScreen = true.
                                        vm.delivered.value = false
                                        vm.pending.value = false
                                        DeliveryItems(
                                            viewModel = vm,
                                            dataList?.filter { it.delivery.run == vm.selectedRun.intValue && it.delivery.flagPending == 0 },
                                            buttonColor = red,
                                            modifier = Modifier.padding(
                                                start = 8.dp,
                                                top = 0.dp,
                                                end = 8.dp,
                                                bottom = 0.dp
                                            ),
                                            isPrefferedScreen = true,
                                            onClick = { action, delivery ->
                                                onClick.invoke(action, delivery)
                                            })
                                    }

                                    "Cash" -> {
                                        vm.onAction(HomeUIEvents.ChangeToSequenceMode)
                                        vm.delivered.value = false
                                        vm.pending.value = false
                                        // Receives the whole cashData state object rather than a
                                        // filtered list, and uses the homeYellow button colour
                                        // instead of red.
                                        CashDeliveryItems(
                                            viewModel = vm,
                                            cashData = combinedState.value.cashData,
                                            buttonColor = homeYellow,
                                            modifier = Modifier.padding(
                                                start = 8.dp,
                                                top = 0.dp,
                                                end = 8.dp,
                                                bottom = 0.dp
                                            ),
                                            onClick = { action, delivery ->
                                                onClick.invoke(action, delivery)
                                            },
                                        )

                                    }

                                    "Done" -> {
                                        vm.onAction(HomeUIEvents.ChangeToSequenceMode)
                                        // Setting delivered to true is what allows
                                        // DoneScreenPerformanceFooter to appear in the check at
                                        // the end of the Box.
                                        vm.delivered.value = true
                                        vm.pending.value = false
                                        // This flag is set back to true on every composition of
                                        // the "Done" tab.
                                        vm.refreshDoneDeliveries.value = true
                                        // The Done content is derived from the full, unfiltered
                                        // dataList through vm.getMarkedDeliveries, not from the
                                        // run-filtered list the other tabs use.
                                        val deliveriesByDurationType =
                                            vm.getMarkedDeliveries(dataList)
                                        // This is the only consumer of pagerState, scope and
                                        // sheetState.
                                        DeliveredTabsContent(
                                            viewModel = vm,
                                            dataList = deliveriesByDurationType,
                                            pagerState = pagerState,
                                            scope = scope,
                                            sheetState = sheetState,
                                            onClick = { it, delivery -> onClick.invoke(it, delivery) }
                                        )
                                    }

                                    "Pending" -> {
                                        vm.onAction(HomeUIEvents.ChangeToSequenceMode)
                                        // Display pending delivery items
                                        val pendingList = dataList?.filter {
                                            it.delivery.run == vm.selectedRun.intValue &&
                                                    it.delivery.flagPending == 0  //here we are filtering that the pending deliveries which is not flagged
                                        }
                                        vm.delivered.value = false
                                        vm.pending.value = true
                                        // Assumes showDistanceTravelled is non-null, since !!
                                        // throws on null. When the flag is true, the route view
                                        // replaces the pending list entirely.
                                        if (vm.showDistanceTravelled.value!!) {
                                            // Because this call sits in composition, the marker is
                                            // logged on every recomposition while the route view
                                            // is shown.
                                            logDataToFirebaseCrash("ShowDistanceTravelled")
                                            // Null banners are dropped before display, and a null
                                            // isSendDistanceVisible is treated as false.
                                            // onRedirect raises "BackNavigation" through onClick,
                                            // and sendDistanceTask calls openContext with the view
                                            // model and context.
                                            RouteScreen(
                                                viewModel = vm,
                                                bannerList = vm.homeUIStates.bannerList?.filterNotNull(),
                                                routeTitle = "",
                                                routeErrorMessage = vm.errorMessage,
                                                routeDistanceMessage = vm.distanceMessage,
                                                routeImage = vm.statusImage,
                                                isSendDistanceVisible = vm.isSendDistanceVisible.value ?: false,
                                                onRedirect = {
                                                    onClick.invoke("BackNavigation", null)
                                                },
                                                sendDistanceTask = {
                                                    openContext(vm, context)
                                                })
                                        } else {
                                            DeliveryItems(
                                                viewModel = vm,
                                                pendingList,
                                                buttonColor = red,
                                                modifier = Modifier.padding(
                                                    start = 8.dp,
                                                    top = 0.dp,
                                                    end = 8.dp,
                                                    bottom = 0.dp
                                                ),
                                                onClick = { action, delivery ->
                                                    onClick.invoke(action, delivery)
                                                })
                                        }
                                    }

                                    else -> {
                                        // Any unrecognised or null tab shows the entire dataList
                                        // without the run or flagPending filters and marks the
                                        // screen as pending.
                                        vm.delivered.value = false
                                        vm.pending.value = true
                                        // Display pending delivery items
                                        DeliveryItems(
                                            viewModel = vm,
                                            dataList,
                                            buttonColor = red,
                                            modifier = Modifier.padding(
                                                start = 8.dp,
                                                top = 0.dp,
                                                end = 8.dp,
                                                bottom = 0.dp
                                            ),
                                            onClick = { action, delivery ->
                                                onClick.invoke(action, delivery)
                                            })
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // This check sits outside the state when, so the complaint bar can show over loading,
            // error and empty states too. It assumes showLiveComplaintAlert is non-null.
            if (vm.showLiveComplaintAlert.value!!) {
                LiveComplaintBottomNotificationBar(
                    modifier = Modifier
                        .padding(padding)
                        .align(Alignment.BottomCenter),
                    viewModel = vm,
                    onClick = onClick
                )
            }
            // delivered is written only inside the content branches. During a loading or error
            // state it keeps its last value, so the footer can remain after leaving "Done" until a
            // content branch runs again.
            if (vm.delivered.value == true && vm.selectedPage.value != 1) {
                DoneScreenPerformanceFooter(
                    modifier = Modifier.padding(padding).align(Alignment.BottomCenter), viewModel = vm, buttonClicked = onClick
                )
            }
        }
    }
}
