/*
 * Immutable value holding a document type, a name match status and a dob match status, all as
 * strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class PanData(
    val document_type: String,
    val name_match_status: String,
    val dob_match_status: String
)
