/*
 * Maps index i to key(i, items[i]); i must lie within the bounds of items.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

@Suppress("UNCHECKED_CAST")
internal class DairyItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
