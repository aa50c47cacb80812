/*
 * Function object that forwards each call to the wrapped dismiss callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

class ShowDialogDismissAction(private val onDismiss: () -> Unit): ()->Unit {
    override fun invoke() {
        onDismiss.invoke()
    }

}
