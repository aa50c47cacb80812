/*
 * Key function that ignores its argument and always returns null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

internal object CashDeliveryItemsNoKey : (Any?) -> Nothing? {

    override fun invoke(data: Any?): Nothing? = null
}
