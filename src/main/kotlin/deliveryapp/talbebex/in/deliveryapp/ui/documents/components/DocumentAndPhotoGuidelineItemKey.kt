/*
 * Maps a row index to its item, then to the key derived from that item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

private class DocumentAndPhotoGuidelineItemKey(
    private val key: (Int) -> Any,
    private val items: List<Int>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
