/*
 * Turns any string call into a call of the wrapped callback with "RaiseConcern".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

class RejectedTabRaiseConcern(private val onClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
