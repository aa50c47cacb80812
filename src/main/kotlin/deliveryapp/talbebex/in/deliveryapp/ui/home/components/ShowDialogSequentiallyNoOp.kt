/*
 * An empty function object; invoking it has no effect on any state.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private object ShowDialogSequentiallyNoOp : () -> Unit {
    override fun invoke() {
    }
}
