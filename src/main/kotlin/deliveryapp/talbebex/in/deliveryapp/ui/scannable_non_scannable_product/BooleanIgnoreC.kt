/*
 * A private singleton Boolean callback that ignores its argument entirely.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

private object BooleanIgnoreC : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // No-op callback.
    }
}
