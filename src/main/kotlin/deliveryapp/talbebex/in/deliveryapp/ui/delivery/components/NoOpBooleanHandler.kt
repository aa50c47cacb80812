/*
 * Shared boolean callback that ignores its argument and does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
