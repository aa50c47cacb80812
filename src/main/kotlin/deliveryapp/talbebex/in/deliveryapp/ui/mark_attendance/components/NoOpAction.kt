/*
 * A reusable no-argument callback that does nothing when invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private object NoOpAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
	override fun invoke() {
		return
	}
}
