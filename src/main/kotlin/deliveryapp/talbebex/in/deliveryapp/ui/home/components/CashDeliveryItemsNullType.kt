/*
 * Content type function that returns null for every input.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

private object CashDeliveryItemsNullType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
