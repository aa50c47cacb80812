/*
 * Turns an (index, item) key function into an index-only one by looking up the item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

class ScanItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(index, items[index])
}
