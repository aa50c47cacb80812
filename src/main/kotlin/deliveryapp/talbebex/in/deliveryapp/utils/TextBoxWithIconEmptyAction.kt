package deliveryapp.talbebex.`in`.deliveryapp.utils

/** Default no-op click action for the text box with icon. */
private object TextBoxWithIconEmptyAction : () -> Unit {
    /**
     * A single shared instance; invoking it has no effect.
     */
    override fun invoke() {
    }
}
