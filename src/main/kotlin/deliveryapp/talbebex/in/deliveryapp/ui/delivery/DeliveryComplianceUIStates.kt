/*
 * Holds a loading flag, an error message that is empty by default, and a click-to-call response
 * that stays null until one is set.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery

import deliveryapp.talbebex.`in`.deliveryapp.ui.call_status.models.ClickToCallResponse

data class DeliveryComplianceUIStates(
    val loading: Boolean = false,
    val error: String = "",
    val clickToCallResponse: ClickToCallResponse? = null
)
