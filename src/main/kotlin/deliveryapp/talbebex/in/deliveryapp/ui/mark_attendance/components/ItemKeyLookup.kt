package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import kotlin.jvm.internal.Lambda

/**
 * `key = { index -> … }` lambda — applies [key] to the item at the given index.
 */
internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * The key comes from the item, not its position; an index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
