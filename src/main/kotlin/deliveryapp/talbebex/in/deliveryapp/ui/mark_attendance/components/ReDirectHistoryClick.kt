/*
 * Wraps a redirect callback; its string argument is ignored and "History" is always sent instead.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

private class ReDirectHistoryClick(
    private val reDirect: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.reDirect("History")
    }
}
