/*
 * Shows the history of raised delivery concerns held in the view model's observed
 * concernHistoryData. HistoryConcernScreen turns the loading state into the shared isShowLoader
 * flag and an error dialog. It then builds a scaffold and passes the whole state to
 * ConcernHistoryItems, which shows either placeholder text or a lazy list filled by
 * concernHistoryItemsBody. ConcernHistory draws one concern as nested rounded cards and reports
 * taps through its callback. The reDirect callback is handed to the navigation icon and, through
 * concernClickHandler, to item clicks.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cd.utility.color.yellow
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries
import com.cd.utility.color.bg
import com.cd.utility.color.green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash

@Composable
fun HistoryConcernScreen(viewModel: HelpAndSupportVM, reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit) {
    logDataToFirebaseCrash("HistoryConcernScreen")
    val context = LocalContext.current
    // observeAsState gives null until the LiveData first emits, so the first composition takes the
    // else branch and hides the loader.
    val rawApiResponse = viewModel.concernHistoryData.observeAsState()
    // The flag is written during composition, so each recomposition sets it again from the current
    // state; a null state or null loadingState hides the loader.
    when (rawApiResponse.value?.loadingState) {
        LoadingState.LOADING -> viewModel.isShowLoader.value = true
        LoadingState.SUCCESS -> {
            viewModel.isShowLoader.value = false
        }
        LoadingState.ERROR -> {
            viewModel.isShowLoader.value = false
            // The dialog is raised once for each new error state, not on every recomposition.
            LaunchedEffect(rawApiResponse.value) {
                // If error is null, toString yields the text "null", and that is what the dialog
                // shows.
                Utils.dialogOk(context, "Ok", "Message", rawApiResponse.value?.error.toString())
            }
        }
        else -> viewModel.isShowLoader.value = false
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    historyTopBarTitle()
                },
                modifier = Modifier, navigationIcon = {
                    historyNavigationIcon(reDirect)

                }, backgroundColor = lightWhite, contentColor = textColor,
                actions = {
                    IconButton(onClick = { }) {

                    }
                }
            )
        }
    ) {

        Column(
            modifier = Modifier.padding(it).background(bg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole state goes down rather than just the list, so the child chooses between
            // the empty and filled layouts; homeYellow is passed as the colour argument.
            ConcernHistoryItems(
                viewModel, rawApiResponse.value, homeYellow,
                Modifier.padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                concernClickHandler(reDirect)
            )
        }
    }
}

@Composable
fun ConcernHistoryItems(
    viewModel: HelpAndSupportVM,
    items: BaseState<List<ConcernRaisedWithConcernDeliveries>>?,
    color: Color,
    modifier: Modifier,
    onItemClick: (item: ConcernRaisedWithConcernDeliveries) -> Unit
) {
    logDataToFirebaseCrash("ConcernHistoryItems")
    val scrollState = rememberLazyListState()
    // isNullOrEmpty covers a null state, null data and an empty list alike, so both a SUCCESS with
    // zero concerns and a LOADING state with no data yet show the placeholder.
    if (items?.data.isNullOrEmpty().not()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = scrollState) {

                // items(1) makes exactly one lazy entry, so everything concernHistoryItemsBody
                // emits is composed inside that single entry.
                items(1) {
                    // Here items is the BaseState parameter, not the list scope; let only repeats
                    // the null guard already passed above.
                    items?.let { historyState ->
                        concernHistoryItemsBody(
                            historyState,
                            viewModel,
                            bgColor = color,
                            modifier,
                            onConcernClick = onItemClick
                        )
                    }

                }

            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("No History to show")
        }
    }


}

@Composable
fun ConcernHistory(
    viewModel: HelpAndSupportVM,
    item: ConcernRaisedWithConcernDeliveries,
    color: Color,
    modifier: Modifier,
    onClick: (item: ConcernRaisedWithConcernDeliveries) -> Unit
) {
    logDataToFirebaseCrash("ConncernHistory")
    // Modifiers apply outside-in: bg fills the whole box, and clickable sits inside both paddings,
    // so the 5dp bottom and 16dp/12dp margins do not take taps.
    Box(
        modifier = Modifier.fillMaxSize().background(bg).padding(bottom = 5.dp).padding(
            start = 16.dp, end = 16.dp,
            top = 12.dp,
            bottom = 0.dp
        ).clickable { onClick.invoke(item) },
        contentAlignment = Alignment.TopStart
    ) {
        // Frame colour follows the concern status
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp),
            backgroundColor = when (item.concernRaised.status) {
                // For example, status 1 gives a yellow frame, status 2 gives green, and any other
                // value such as 0 or 3 falls back to the caller's colour.
                1 -> {
                    yellow
                }
                2 -> {
                    green
                }
                else -> {
                    color
                }
            }, elevation = 0.dp) {
            // Any padding in the caller's modifier insets this white card, so the outer status
            // colour shows around it as a border.
            Card(
                modifier = modifier, shape = RoundedCornerShape(16.dp),
                backgroundColor = textWhite, elevation = 0.dp
            ) {
                // The same modifier is passed again, so its padding also applies inside the
                // content.
                concernCardContent(modifier, item)
            }
        }
    }
}
