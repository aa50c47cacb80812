package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

/**
 * Forwards a String click event to the given click handler.
 */
class UndoScreenClickForwarder(
    private val onClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Passes the value through unchanged, and each call reaches onClick exactly once.
        onClick(value)
    }
}
