/*
 * Reports a null type for every in-range index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

class ItemType5(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws here.
        items[index]
        return null
    }
}
