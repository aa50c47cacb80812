/*
 * Holds the concern thread for one penalty as Compose state. setPenaltyCategory has to come first,
 * since both requests read the penalty's requestId. getHistory fetches the thread and sendRemark
 * posts a remark. Both replies pass through showThread, which replaces messages with the thread
 * parsed from the response.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components.ChatMessage

/** The concern thread on one penalty: its history from the server, and the partner's new remarks. */
class RaiseConcernVM(private val client: RemoteRepository) : BaseViewModel() {
    val navigateBack = mutableStateOf(false)
    /**
     * A snapshot list, so composables that read it redraw when showThread refills it.
     */
    val messages = mutableStateListOf<ChatMessage>()
    var penalty: PenaltyCategory? = null
        private set

    fun setPenaltyCategory(penaltyData: PenaltyCategory) {
        penalty = penaltyData
    }

    /**
     * With no penalty set, request id 0 is sent.
     */
    fun getHistory() = launchIO(request = { client.getConcernHistory(penalty?.requestId ?: 0) }, response = { showThread(it) })

    fun sendRemark(remark: String) =
        launchIO(request = { client.sendConcernRemark(remark, penalty?.requestId ?: 0) }, response = { showThread(it) })

    /** The thread's entries: the partner's ("raised") on one side, the replies on the other. */
    private fun showThread(result: Result<ConcernResponseModel>) {
        // Loading, errors and non-array details return here and leave the shown thread as it was.
        val detail = (result as? Result.Success)?.data?.detail?.takeIf { it.isJsonArray } ?: return
        val thread: List<ConcernDetails> = Gson().fromJson(detail, object : TypeToken<List<ConcernDetails>>() {}.type)
        // Cleared and then refilled, so each reply replaces the whole thread rather than adding to
        // it.
        messages.clear()
        thread.forEach { messages.add(ChatMessage(it.active_at, it.history, it.status == "raised")) }
    }
}
