package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

/**
 * Default that returns null for every item.
 */
internal object ScanProductListViewItemsDefault1 : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? =
        null
}
