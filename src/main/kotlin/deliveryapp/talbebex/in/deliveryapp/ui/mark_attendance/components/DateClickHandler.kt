/*
 * Wraps a date-click callback as a one-argument function that passes each received string on
 * unchanged.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private class DateClickHandler(
    private val onDateClicked: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.onDateClicked.invoke(it)
    }
}
