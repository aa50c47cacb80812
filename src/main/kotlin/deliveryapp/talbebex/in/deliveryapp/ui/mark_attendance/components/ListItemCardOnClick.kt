/*
 * Wraps a no-argument click callback so that calling the wrapper runs it through performClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private class ListItemCardOnClick(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = performClick()

    private fun performClick() = onClick()
}
