/*
 * Adapts the two-argument key function to a lookup by index alone, so index 1 yields key(1,
 * items[1]).
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

class ItemKey4(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
