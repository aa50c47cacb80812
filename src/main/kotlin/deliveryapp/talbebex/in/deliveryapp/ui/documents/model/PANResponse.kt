/*
 * Holds a response envelope: request id, numeric status, data payload, timestamp, path.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class PANResponse(
    val request_id: String,
    val status: Int,
    val `data`: Data_,
    val timestamp: Long,
    val path: String
)
