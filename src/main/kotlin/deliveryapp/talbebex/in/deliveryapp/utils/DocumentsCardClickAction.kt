package deliveryapp.talbebex.`in`.deliveryapp.utils

/** Forwards a documents card click to the given handler. */
private class DocumentsCardClickAction(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Each call runs onClick once, with no extra checks.
     */
    override fun invoke() {
        onClick()
    }
}
