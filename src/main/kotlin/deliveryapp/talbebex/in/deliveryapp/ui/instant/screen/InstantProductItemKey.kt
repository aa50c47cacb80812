/*
 * Adapts a per-item key function so that it takes a list index, applying key to items[index].
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantProductItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
