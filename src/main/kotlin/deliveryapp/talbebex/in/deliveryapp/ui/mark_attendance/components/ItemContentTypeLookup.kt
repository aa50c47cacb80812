/*
 * Maps a list index to the content-type function's result for the item at that index.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private class ItemContentTypeLookup(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : kotlin.jvm.functions.Function1<Int, Any?> {
	override fun invoke(p0: Int): Any? {
		return contentType.invoke(items[p0])
	}
}
