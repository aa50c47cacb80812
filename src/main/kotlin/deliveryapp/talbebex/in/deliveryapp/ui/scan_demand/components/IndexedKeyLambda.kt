package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

// Maps an index to the key produced for the item at that position.
internal class IndexedKeyLambda<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
