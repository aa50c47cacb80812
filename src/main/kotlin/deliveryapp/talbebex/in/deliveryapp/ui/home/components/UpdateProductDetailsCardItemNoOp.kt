package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

/**
 * Second no-op String callback used inside UpdateProductDetailsCard.
 */
internal object UpdateProductDetailsCardItemNoOp : (String) -> Unit {
    /**
     * Ignores the value, so calling it has no effect.
     */
    override fun invoke(value: String) {}
}
