/*
 * Forwards the Boolean it receives, unchanged, to the wrapped onSuccess callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

internal class MarkDelivery7Callback(private val onSuccess: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onSuccess(p1)
    }
}
