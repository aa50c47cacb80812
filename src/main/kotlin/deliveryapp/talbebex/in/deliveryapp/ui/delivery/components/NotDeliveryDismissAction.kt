/*
 * Wraps a dismiss callback as a no-argument function that simply forwards to onDismiss.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import kotlin.jvm.internal.Lambda

private class NotDeliveryDismissAction(
    private val onDismiss: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
