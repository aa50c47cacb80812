/*
 * Ignores the incoming string and calls the wrapped callback with "RaiseConcern" instead.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

class PendingTabRaiseConcern(private val onClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
