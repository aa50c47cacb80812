/*
 * Holds one chat entry; only message is var, so its text can be reassigned.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

data class ChatMessage(val senderName: String, var message: String, val fromSender: Boolean)
