/*
 * Turns a list index into a content type by passing that list item to contentType.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

private class PenaltyCardItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
