/*
 * Boolean callback whose invoke ignores its argument and has no effect.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

internal object NotDeliveredReasonCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
