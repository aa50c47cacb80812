/*
 * Provides the body of a lazy list as a function value taking LazyListScope, adding one
 * MessageItem row per message and sharing the view model with every row.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.message

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import deliveryapp.talbebex.`in`.deliveryapp.db.messages.MessageDetail

internal class MessageListContent(
    private val messagesList: List<MessageDetail>,
    private val viewModel: MessageVM,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by message id, so ids must be unique, because Compose rejects duplicate
        // keys.
        return lazyListScope.items(
            items = messagesList,
            key = { message -> message.id },
            itemContent = { message -> MessageItem(message, viewModel) }
        )
    }
}
