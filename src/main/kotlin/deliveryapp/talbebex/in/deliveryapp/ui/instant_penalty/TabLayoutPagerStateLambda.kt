/*
 * Stateless function that returns the constant 4 each time it is called.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

private object TabLayoutPagerStateLambda :
    () -> Int {
    override fun invoke(): Int {
        return 4
    }
}
