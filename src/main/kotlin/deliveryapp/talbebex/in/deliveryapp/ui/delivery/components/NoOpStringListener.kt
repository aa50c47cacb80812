/*
 * String callback that ignores its argument when no reaction is needed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

private object NoOpStringListener : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
