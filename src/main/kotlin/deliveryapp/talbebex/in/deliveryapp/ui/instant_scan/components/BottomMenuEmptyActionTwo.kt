/*
 * A second singleton callback that likewise ignores calls and returns Unit.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_scan.components

private object BottomMenuEmptyActionTwo : () -> Unit {
    override fun invoke() = Unit
}
