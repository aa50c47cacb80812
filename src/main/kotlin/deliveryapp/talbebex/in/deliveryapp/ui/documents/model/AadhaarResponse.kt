/*
 * A response envelope holding ids, an Int status, a Long timestamp, a path and a payload.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class AadhaarResponse(
    val request_id: String,
    val transaction_id: String,
    val status: Int,
    val data: Data,
    val timestamp: Long,
    val path: String,
)
