/*
 * A shared callback object whose invoke does nothing when called.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

object NoOpAction1 : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
