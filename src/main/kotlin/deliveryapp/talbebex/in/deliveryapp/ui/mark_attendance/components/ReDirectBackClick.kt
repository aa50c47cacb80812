/*
 * Wraps a redirect callback so that calling it with no arguments sends the "back_click" tag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private class ReDirectBackClick(
    private val reDirect: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() = clickBack()

    private fun clickBack() = reDirect("back_click")
}
