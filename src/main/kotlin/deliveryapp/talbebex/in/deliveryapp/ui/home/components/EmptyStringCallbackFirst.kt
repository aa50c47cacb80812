/*
 * A String callback that ignores its argument, so any event passed to it is discarded.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

internal object EmptyStringCallbackFirst : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
