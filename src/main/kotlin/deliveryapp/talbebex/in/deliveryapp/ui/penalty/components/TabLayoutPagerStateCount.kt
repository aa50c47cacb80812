/*
 * Returns a fixed page count of 4 on every call.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

class TabLayoutPagerStateCount:()->Int{
    override fun invoke(): Int {
        return 4
    }
}
