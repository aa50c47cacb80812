/*
 * Copies the attendance and checkout flags into the view model's two state holders when invoked as
 * a deferred callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

internal final class SetMarkedStatesAction(private final val viewModel: ProfileViewModel, private final val attendanceMarked: Boolean, private final val checkoutMarked: Boolean) : Function0<Unit> {
    public override operator fun invoke() {
        // Attendance is written before checkout, so anything observing both sees the attendance
        // change first.
        viewModel.isAttendanceMarkedState.value = attendanceMarked
        viewModel.isCheckoutMarkedState.value = checkoutMarked
    }
}
