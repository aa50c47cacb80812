package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.ShiftChoices

internal class ToggleShiftSelection(
	private val viewModel: MarkAttendanceVM,
	private val shiftChoices: ShiftChoices,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
	/**
	 * Clicking the selected shift clears it and clicking another selects it. The id and name
	 * always change together, and an empty string means no selection.
	 */
	override fun invoke() {
		val selectedShiftId = viewModel.shift_Id

		// Toggle the selection if the clicked shift is already selected
		if (selectedShiftId.value == shiftChoices.id.toString()) {
			// Deselect the shift
			viewModel.shift_Id.value = ""
			viewModel.shift_name.value = ""
		} else {
			// Select the clicked shift
			viewModel.shift_Id.value = shiftChoices.id.toString()
			viewModel.shift_name.value = shiftChoices.name.toString()
		}
	}
}
