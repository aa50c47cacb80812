/*
 * Maps a list index to the key function's result for that index's item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any?>) : kotlin.jvm.functions.Function1<Int, Any?> {
	override fun invoke(p0: Int): Any? {
		return key.invoke(items[p0])
	}
}
