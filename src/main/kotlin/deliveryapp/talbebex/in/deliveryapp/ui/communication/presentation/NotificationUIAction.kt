/*
 * Actions for the notification screen; ClearStates is the only case defined.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.communication.presentation

sealed class NotificationUIAction{
    data object ClearStates: NotificationUIAction()
}
