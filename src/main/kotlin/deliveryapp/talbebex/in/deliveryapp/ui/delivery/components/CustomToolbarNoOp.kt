/*
 * Empty zero-argument action for callback slots that should do nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

object CustomToolbarNoOp : Function0<Unit> {
    override fun invoke(){
    }
}
