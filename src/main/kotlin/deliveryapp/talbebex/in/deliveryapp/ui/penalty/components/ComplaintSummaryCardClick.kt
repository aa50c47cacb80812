/*
 * Shared no-argument click callback; invoking it has no effect at all.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

object ComplaintSummaryCardClick : () -> Unit {
    override fun invoke() {
    }
}
