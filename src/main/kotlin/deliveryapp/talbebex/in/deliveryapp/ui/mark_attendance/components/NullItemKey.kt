/*
 * A one-argument function that ignores its input and always returns null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private object NullItemKey : kotlin.jvm.functions.Function1<Any?, Void?> {
	override fun invoke(p0: Any?): Void? {
		return null
	}
}
