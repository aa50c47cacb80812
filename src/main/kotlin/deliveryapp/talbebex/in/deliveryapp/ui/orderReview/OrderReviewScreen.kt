/*
 * Shows the selected run's deliveries that are not pending and are either early-customer or
 * reassigned, and keeps the user on the list until they have been acknowledged. The
 * acknowledgement flag is read once from the preference store, then set in memory when
 * DeliveryItems reports an action, which is also forwarded to reDirect. A launched effect asks the
 * view model to load deliveries, and its LiveData drives both the progress indicator and the
 * filtered list. The back handler and the title share the list, the flag and the scroll state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.orderReview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.common.CircularProgressBar
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.DeliveryItems
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.ShowDialogSequentially
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import com.cd.utility.color.bg
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import com.cd.utility.color.red
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.ORDER_LIST_ACKNOWLEDGED
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * `OrderReviewScreen` is responsible for displaying the review screen for deliveries.
 * This screen shows the early-customer and reassigned deliveries of the selected run,
 * and users can acknowledge or review them.
 *
 * @param localStorage Used for accessing stored user data and preferences.
 * @param viewModel The ViewModel providing the delivery data and interactions.
 * @param reDirect A callback function to handle navigation or actions based on the state of the review.
 */
@Composable
fun OrderReviewScreen(
    localStorage: PreferenceDataStore,
    viewModel: HomeVM,
    reDirect: (String, DeliveryModel?) -> Unit
) {
    logDataToFirebaseCrash("OrderReviewScreen")

    // This scope is tied to the composition and runs the scroll to the first delivery from the
    // back handler and the title.
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // This list stays empty until the first SUCCESS state, so a back press before then goes
    // straight to reDirect.
    var deliveryModelList by remember { mutableStateOf(emptyList<DeliveryModel>()) }
    var loading by remember { mutableStateOf(false) }
    // runBlocking waits for the stored flag on the composing thread, and false is passed as the
    // fallback; remember means the read happens only on first composition.
    var isOrdersAcknowledged by remember {
        mutableStateOf(
            runBlocking {
                localStorage.getFirstPreference(
                    ORDER_LIST_ACKNOWLEDGED, false
                )
            })
    }

    BackHandler {
        // For example, with 3 unacknowledged deliveries a back press scrolls to the first one
        // instead of leaving; with the flag true or an empty list it sends "back_click".
        if (!isOrdersAcknowledged && !deliveryModelList.isEmpty()) {
            coroutineScope.launch {
                scrollToFirstDelivery(lazyListState, deliveryModelList)
            }
        } else {
            reDirect("back_click",null)
        }
    }

    // Load the delivery list shortly after the screen is shown
    LaunchedEffect(key1 = Unit) {
        // This waits 100 ms before requesting the list.
        delay(100)
        viewModel.showDeliveryList()
    }

    // observeAsState yields null until the LiveData emits, which falls into the empty else branch
    // below.
    val deliveryDataState = viewModel.getDeliveryData.observeAsState()

    val context = LocalContext.current

    Scaffold(topBar = {
        TopAppBar(title = {
            orderReviewTitle(reDirect, coroutineScope, deliveryModelList, isOrdersAcknowledged,
                lazyListState
            )
        }, backgroundColor = lightWhite, contentColor = textColor, elevation = 2.dp)
    }) { padding ->
        Column(
            modifier = Modifier
                .background(bg)
                .fillMaxSize(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CircularProgressBar(loading)

            // Each state sets the loading flag read by CircularProgressBar above, and only SUCCESS
            // rebuilds and shows the list.
            when (deliveryDataState.value?.loadingState) {
                LoadingState.LOADING -> {
                    loading = true
                }

                LoadingState.ERROR -> {
                    loading = false
                }

                LoadingState.SUCCESS -> {
                    loading = false
                    // The list is rebuilt on every recomposition in SUCCESS. With selectedRun 2, a
                    // run-2 delivery with flagPending 0 that is reassigned but not early is kept,
                    // and the same delivery with flagPending 1 is dropped. Null data gives an
                    // empty list.
                    deliveryModelList = deliveryDataState.value?.data?.filter {
                        it.delivery.run == viewModel.selectedRun.intValue &&
                                it.delivery.flagPending == 0
                    }?.filter { it.delivery.earlyCustomer == true || it.delivery.reassignedOrder }?.toMutableList()
                        ?: ArrayList()

                    // The callback sets the in-memory flag before redirecting, so a later back
                    // press leaves the screen.
                    DeliveryItems(
                        viewModel,
                        deliveryModelList,
                        red,
                        Modifier.padding(start = 8.dp, end = 8.dp),
                        hideIsEarlyCustomerCheckbox = true,
                        listState = lazyListState,
                        isOrderListAcknowledged = { action, deliveryModel ->
                            isOrdersAcknowledged = true
                            reDirect(action, deliveryModel)
                        }
                    )
                }

                else -> {}
            }

            // This is composed outside the when, so it runs in every loading state.
            ShowDialogSequentially(viewModel, context, reDirect)
        }
    }
}
