/*
 * Call-button handler. When calling is allowed, it forwards "CallMeNow" to the item-click
 * callback. Otherwise it shows a toast saying the call option is unavailable and does not call the
 * callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

internal class ToolbarCallClick(
    private val isCallAllowed: Boolean,
    private val onItemClick: Function1<String, Unit>,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        if (isCallAllowed) {
            onItemClick.invoke("CallMeNow")
        } else {
            showToast(context, "Call option is not available at this moment")
        }
    }
}
