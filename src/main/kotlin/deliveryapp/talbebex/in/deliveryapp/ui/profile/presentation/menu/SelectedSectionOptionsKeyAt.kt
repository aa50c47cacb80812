/*
 * Index-based key lookup: it applies key to items[p1], so every index must fall within items.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

class SelectedSectionOptionsKeyAt(private val key : (Any?) -> Any?, private val items : List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int) = key.invoke(items[p1])
}
