package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

/**
 * No-op String callback used by UpdateProductDetailsCard.
 */
internal object UpdateProductDetailsCardNoOp : (String) -> Unit {
    /**
     * Ignores the product id, so calling it has no effect.
     */
    override fun invoke(productId: String) {}
}
