/*
 * A function object that always reports a home screen pager page count of four.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private object HomeScreenPagerPageCount : () -> Int {
    override fun invoke(): Int = 4
}
