/*
 * Immutable record of a driving licence document's type, id, holder details and address.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class DrivingLicenseData(
    val document_type: String,
    val document_id: String,
    val name: String,
    val date_of_birth: String,
    val dependent_name: String,
    val address: String
)
