/*
 * Sends a not-delivered notice once a message is chosen: it hides the retry message, restarts the
 * shared countdown, and re-enables the controls that the timer's onFinish disables. It then hands
 * the text and the customer's phone to MarkNotDeliveredFromSmsOrWhatsappOrCall.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context

import androidx.compose.runtime.MutableState

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

import kotlin.jvm.internal.Ref

internal class CustomerMarkNotDeliveredSendAction(
    private val countDownTimer: CustomerMarkNotDeliveredCountDownTimer,
    private val isDisable: Ref.ObjectRef<MutableState<Boolean>>,
    private val viewModel: NdVM,
    private val context: Context,
    private val deliveryModel: DeliveryModel,
    private val showRetryMessage: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        setShowRetryMessage(showRetryMessage, false)
        // Each send restarts the 30-second countdown, and its onFinish sets isDisable back to
        // true.
        countDownTimer.start()
        // Clearing isDisable keeps the controls enabled until onFinish sets it true again, 30 s
        // after this start.
        isDisable.element.value = false
        MarkNotDeliveredFromSmsOrWhatsappOrCall(
            viewModel,
            context,
            it,
            deliveryModel.customer?.phone ?: "",
        )
    } }
