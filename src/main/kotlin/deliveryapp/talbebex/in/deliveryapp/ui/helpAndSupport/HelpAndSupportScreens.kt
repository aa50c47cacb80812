/*
 * Draws the help-and-support option screen and a raised concern's detail screen, plus small
 * helpers for the history list. Navigation is handed back as string events. The option screen
 * sends "RaiseConcern" or "HistoryConcern" for its buttons and the back icon's event, and the
 * detail screen forwards its back icon's event through onAction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cd.utility.text.Text_Poppins_Medium_16dp_black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedWithConcernDeliveries
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightWhite
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textColor

/** Help and support's first screen: raise a concern, or see the ones raised. */
@Composable
fun HelpAndSupportOptionScreen(onEvent: (String) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.help_and_support)) }, navigationIcon = {
            BackIconButtonContent { _, event -> onEvent(event) }()
        }, backgroundColor = lightWhite, contentColor = textColor)
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // Each pair links a label resource to its event string, and the list order sets the
            // button order.
            listOf(R.string.raise_concern to "RaiseConcern", R.string.history to "HistoryConcern").forEach { (label, event) ->
                Button(onClick = { onEvent(event) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) { Text(stringResource(label)) }
            }
        }
    }
}

/** One raised concern: its type, remarks, status, the reply it got and its photo. */
@Composable
fun ConcernDescriptionScreen(viewModel: HelpAndSupportVM, item: ConcernRaisedWithConcernDeliveries, onAction: (String) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = { Text(item.deliveryConcern?.sub_type_name.orEmpty()) }, navigationIcon = {
            historyNavigationIcon { _, event -> onAction(event) }
        }, backgroundColor = lightWhite, contentColor = textColor)
    }) { padding ->
        Column(Modifier.padding(padding)) {
            concernCardContent(Modifier.padding(16.dp), item)
            // An empty photo string means no image is shown.
            if (item.concernRaised.photo.isNotEmpty()) {
                AsyncImage(model = item.concernRaised.photo, contentDescription = "Concern photo", modifier = Modifier.padding(16.dp))
            }
        }
    }
}

@Composable
fun historyTopBarTitle() = Text(stringResource(R.string.history))

@Composable
fun historyNavigationIcon(reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit) =
    remember(reDirect) { BackIconButtonContent(reDirect) }()

@Composable
fun concernClickHandler(reDirect: (ConcernRaisedWithConcernDeliveries?, String) -> Unit) = remember(reDirect) { ConcernClickAction(reDirect) }

@Composable
fun LazyItemScope.concernHistoryItemsBody(
    state: BaseState<List<ConcernRaisedWithConcernDeliveries>>,
    viewModel: HelpAndSupportVM,
    bgColor: Color,
    modifier: Modifier,
    onConcernClick: (ConcernRaisedWithConcernDeliveries) -> Unit
) = ConcernHistoryItemsContent(state, viewModel, bgColor, modifier, onConcernClick)(this, 0)

@Composable
fun concernCardContent(modifier: Modifier, item: ConcernRaisedWithConcernDeliveries) {
    val concern = item.concernRaised
    Column(modifier.padding(12.dp)) {
        Text_Poppins_Medium_16dp_black(item.deliveryConcern?.let { "${it.type_name} - ${it.sub_type_name}" }.orEmpty())
        // The timestamp is cut to its first ten characters. Blank remarks, notes or timestamps are
        // skipped instead of showing as empty lines.
        listOf(concern.db_remarks, concern.closing_notes, concern.created_at.take(10)).filter { it.isNotBlank() }.forEach { Text(it) }
    }
}
