/*
 * Reports a back press to the callback as the back_click string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

class CustomToolbarBackClick(private val onItemClick: (String) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onItemClick("back_click")
    }
}
