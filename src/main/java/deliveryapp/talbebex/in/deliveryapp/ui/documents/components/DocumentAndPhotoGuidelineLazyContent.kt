/*
 * Builds the guideline list from a list of drawable ids: a label, the first image shown large, a
 * divider, then one row for each remaining image.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.foundation.lazy.LazyListScope

private class DocumentAndPhotoGuidelineLazyContent(private val imageResources: List<Int>) : LazyListScope.() -> Unit {
    override fun invoke(p1: LazyListScope) {
        with(p1){
            item { DocumentAndPhotoGuidelineLabel() }
            item { DocumentAndPhotoGuidelineImageItem(imageResources) }
            item { DocumentAndPhotoGuidelineDivider() }
            // The first id is skipped because it is already the header image. For example, ids [a,
            // b, c] give rows for b and c. The list must not be empty.
            val items = imageResources.subList(1, imageResources.size)
            // The key is null, so Compose keys rows by position. Content type comes from
            // DocumentAndPhotoGuidelineNoContentType and is null for every row.
            items(
                items.size,
                null,
                DocumentAndPhotoGuidelineItemContentType(DocumentAndPhotoGuidelineNoContentType, items)
            ) { index -> DocumentAndPhotoGuidelineItemContent(items).invoke(this, index) }
        }
    }
}
