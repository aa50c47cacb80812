/*
 * Loads stored notifications once, when the view model is created, and exposes them as Compose
 * state grouped under day headers. A saved instant-mode flag picks which repository type is
 * queried. Entries without a timestamp are dropped and the rest are sorted newest first. Each
 * timestamp is then rewritten to a day label and used as the group key. The only UI action clears
 * the message text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_ACTIVE
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val preferenceDataStore: PreferenceDataStore,
    private val localRepository: LocalRepository,
) : BaseViewModel() {
    /**
     * The setter is private, so only this class replaces the state, and every update uses copy so
     * that fields it does not name keep their values.
     */
    var notificationUIStates by mutableStateOf(NotificationUIStates())
        private set

    init {
        getNotifications()
    }

    fun onAction(uiAction: NotificationUIAction) {
        when (uiAction) {
            is NotificationUIAction.ClearStates -> {
                notificationUIStates = notificationUIStates.copy(message = "")
            }
        }
    }

    private fun getNotifications() {
        viewModelScope.launch {
            notificationUIStates = notificationUIStates.copy(isLoading = true)
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
            val outputFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())
            // False is passed as the fallback, so type 1 is queried whenever the preference has no
            // stored value.
            val isInstantEnabled = preferenceDataStore.getFirstPreference(IS_INSTANT_ACTIVE, false)
            // Newest first, grouped by the formatted display date
            val result = localRepository.getNotifications(
                type = if (isInstantEnabled) {
                    2
                } else {
                    1
                }
            ).asSequence()
                .filter { !it.createdAt.isNullOrEmpty() }.sortedByDescending { item ->
                    item.createdAt?.let { createdAt ->
                        inputFormat.parse(trimToMillis(createdAt))
                    }
                }
                .mapNotNull { item ->
                    item.createdAt?.let { createdAt ->
                        val parsesDate = inputFormat.parse(trimToMillis(createdAt))
                        // If parsing yields null, createdAt becomes null and the item is grouped
                        // under the empty-string key by orEmpty below.
                        val formattedDate = parsesDate?.let { date ->
                            outputFormat.format(date)
                        }
                        item.copy(createdAt = formattedDate)
                    }

                }.groupBy { it.createdAt.orEmpty() }
            // Loading ends and the results arrive in a single state assignment, and an empty map
            // also sets the not-found message.
            notificationUIStates = notificationUIStates.copy(
                isLoading = false,
                notificationWithHeader = result,
                message = if (result.isEmpty()) "No notifications found" else ""
            )
        }
    }

    // SimpleDateFormat reads the fraction as milliseconds, so keep at most three digits.
    private fun trimToMillis(createdAt: String): String {
        val dot = createdAt.lastIndexOf('.')
        // Example: "10:15:30.123456" becomes "10:15:30.123"; a string with no dot or at most three
        // digits after it is returned unchanged.
        return if (dot >= 0 && createdAt.length > dot + 4) createdAt.substring(0, dot + 4) else createdAt
    }
}
