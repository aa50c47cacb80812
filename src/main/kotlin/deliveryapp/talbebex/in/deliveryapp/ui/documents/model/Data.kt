/*
 * Pairs four string fields with a nested, non-null AadhaarData object.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class Data(
    val code: String,
    val message: String,
    val transaction_id: String,
    val share_code: String,
    val aadhaar_data: AadhaarData
)
