/*
 * Maps a lazy-list index to a content type by applying contentType to items[index], so index must
 * lie within items.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

internal class NonScannableItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
