/*
 * Turns a list index into a content type by running contentType on the item at that index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

class InstantAttendanceContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException, as List access does.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
