/*
 * Reports a toolbar back press to the item-click callback as the id "back_click".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

internal class ToolbarBackClick(private val onItemClick: Function1<String, Unit>) : Function0<Unit> {
    override fun invoke() {
        onItemClick.invoke("back_click")
    }
}
