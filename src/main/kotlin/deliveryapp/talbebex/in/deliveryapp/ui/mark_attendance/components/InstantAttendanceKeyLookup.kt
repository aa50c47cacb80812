/*
 * Turns a list index into a lazy-list key by running key on the item at that index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

class InstantAttendanceKeyLookup(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
