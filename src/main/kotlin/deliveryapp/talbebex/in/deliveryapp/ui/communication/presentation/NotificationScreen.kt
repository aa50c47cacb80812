/*
 * Shows the notification centre as a composable that switches between a spinner, one opened
 * message, a status text and the day-grouped list. Which message is open is kept locally as an id;
 * both the toolbar back and the system back clear it before the screen can be left. Everything
 * else is read from NotificationUIStates. The detail's button and the leave action both go out as
 * strings through onNavMenuActions.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.color.lightGray
import com.cd.utility.text.poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components.NewAppBar
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components.NotificationDetail
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components.NotificationItem

/**
 * The notification centre: the stored communications under their day headers; a tap opens one, and
 * its button sends the message's call to action to [onNavMenuActions] ("Back" leaves the screen).
 */
@Composable
fun NotificationScreen(
    uiStates: NotificationUIStates,
    onAction: (NotificationUIAction) -> Unit,
    onNavMenuActions: (String) -> Unit
) {
    // Only the id is remembered. The next line looks it up again in the current data on each
    // composition, so if the data no longer holds that id, the detail closes by itself.
    var openedId by remember { mutableStateOf<Int?>(null) }
    val opened = uiStates.notificationWithHeader?.values?.flatten()?.firstOrNull { it.id == openedId }
    // Enabled only while a message is open, so system back first closes the detail. With nothing
    // open the handler is off and back reaches the host.
    BackHandler(opened != null) { openedId = null }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        NewAppBar(canNavigateBack = true, title = opened?.title ?: "Notifications") {
            if (opened != null) openedId = null else onNavMenuActions("Back")
        }
        when {
            // The order of the branches sets the priority: loading beats an opened message, which
            // beats the status text, which beats the list.
            uiStates.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            opened != null -> NotificationDetail(communicationMessageModel = opened, onButtonClick = onNavMenuActions)
            // Any non-empty message text replaces the list entirely.
            uiStates.message.isNotEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(uiStates.message, color = lightGray, fontSize = 14.sp, fontFamily = poppins_medium)
            }
            else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // A null map shows an empty list. Each day adds one header item followed by one
                // item per message of that day.
                uiStates.notificationWithHeader?.forEach { (day, messages) ->
                    item { Text(day, color = lightGray, fontSize = 12.sp, fontFamily = poppins_medium) }
                    // The value NotificationItem hands back becomes openedId, which switches the
                    // screen to that message's detail on the next composition.
                    items(messages) { message -> NotificationItem(communicationMessageModel = message, onItemClick = { openedId = it }) }
                }
            }
        }
    }
}
