/*
 * Adapts a per-item contentType function so that it takes a list index instead of an item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal class InstantProductContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws before contentType runs.
        return contentType(items[index])
    }
}
