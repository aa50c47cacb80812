/*
 * Maps a row index to its item, then to the result of contentType for that item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

internal class DocumentAndPhotoGuidelineItemContentType(
    private val contentType: (Int) -> Any?,
    private val items: List<Int>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
