/*
 * Holds the notification screen's state: a loading flag, messages grouped under header strings
 * (null by default) and a text message.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.presentation

import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel

data class NotificationUIStates(
    val isLoading: Boolean = false,
    val notificationWithHeader: Map<String, List<CommunicationMessageModel>>?=null,
    val message: String = ""
)
