/*
 * A content-type function that returns null for any item.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

internal val DocumentAndPhotoGuidelineNoContentType: (Int) -> Any? = { null }
