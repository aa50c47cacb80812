/*
 * A second String callback that ignores its argument and does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

internal object EmptyStringCallbackSecond : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
