/*
 * A singleton no-argument callback that does nothing and returns Unit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

private object BottomMenuEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
