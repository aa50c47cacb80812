/*
 * Wraps a click callback as a function object that forwards each invocation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

class NewAlertDialogConfirmAction(private val onBtnClick: () -> Unit): ()->Unit {
    override fun invoke() {
        onBtnClick.invoke()
    }

}
