/*
 * Key function that returns null for every item it is given.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

internal object InstantProductDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
