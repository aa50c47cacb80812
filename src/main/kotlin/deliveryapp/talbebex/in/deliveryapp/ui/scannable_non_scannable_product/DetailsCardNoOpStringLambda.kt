/*
 * Supplies one shared String callback that ignores its argument and does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

object DetailsCardNoOpStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
