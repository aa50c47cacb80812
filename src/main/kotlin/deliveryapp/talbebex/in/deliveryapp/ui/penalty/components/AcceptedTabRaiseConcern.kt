/*
 * Adapts a string callback: it ignores its argument and always forwards the constant
 * "RaiseConcern".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

class AcceptedTabRaiseConcern(private val onClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
