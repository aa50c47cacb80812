/*
 * A click handler that does nothing when it is invoked.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

private val EmptyDocumentClick = {}
