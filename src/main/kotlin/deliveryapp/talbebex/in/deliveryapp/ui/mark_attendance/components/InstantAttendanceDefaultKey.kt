/*
 * A function that ignores its item and returns null for every input.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

object InstantAttendanceDefaultKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?) = null
}
