/*
 * Binds a tab index so that a parameterless click reports it to onTabSelected.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

class TabSelectAction(private val onTabSelected: (Int) -> Unit, private val index: Int): () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
