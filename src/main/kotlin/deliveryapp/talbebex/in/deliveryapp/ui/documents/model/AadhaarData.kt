/*
 * Holds identity fields of an Aadhaar record, each stored as an unparsed String.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class AadhaarData(
    val document_type: String,
    val name: String,
    val date_of_birth: String,
    val gender: String,
    val age_band: String,
    val mobile: String,
    val state: String,
)
