package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.components

// Items carry no content type; the lookup only checks the index.
class ManualScanBottomSheetItemType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Always returns null, but reading items[index] throws first if index is out of range.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
