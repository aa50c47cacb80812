/*
 * Gives a lazy-list content type for each index, and it is always null here.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

class ScanItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        when (items[index]) {
            else -> null
        }
}
