package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import kotlin.jvm.internal.Lambda

/**
 * `contentType = { index -> … }` lambda — applies [contentType] to the item at the given index.
 */
internal class ContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * The type comes from the item itself; an index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
