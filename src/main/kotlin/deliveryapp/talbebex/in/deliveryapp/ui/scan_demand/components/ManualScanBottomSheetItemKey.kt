/*
 * Maps an index to a key by calling key with the index and items[index].
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

class ManualScanBottomSheetItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
