/*
 * Forwards "RaiseConcern" to the wrapped callback, whatever string is passed in.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

class AllTabRaiseConcern(private val onClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
