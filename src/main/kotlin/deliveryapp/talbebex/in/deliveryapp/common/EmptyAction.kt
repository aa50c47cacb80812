/*
 * A shared no-op callback for any () -> Unit parameter.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
