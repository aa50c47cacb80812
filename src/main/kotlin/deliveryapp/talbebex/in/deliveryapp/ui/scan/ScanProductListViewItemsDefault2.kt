/*
 * Maps a lazy-list index to an item key by applying key to items[index], so index must lie within
 * items.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

internal class ScanProductListViewItemsDefault2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
