/*
 * A function object whose invocation does nothing; it fits wherever a dismiss callback is
 * required.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private object ShowDialogSequentiallyDismiss : () -> Unit {
    override fun invoke() {
    }
}
