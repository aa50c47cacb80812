/*
 * Binds a tab index to a selection callback, yielding a no-argument click handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

internal class TabSelectAction(
    private val onTabSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
