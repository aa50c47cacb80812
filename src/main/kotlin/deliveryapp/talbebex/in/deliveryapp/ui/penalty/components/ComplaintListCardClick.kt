/*
 * Singleton no-argument click callback whose invoke does nothing when called.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

object ComplaintListCardClick : () -> Unit {
    override fun invoke() {
    }
}
