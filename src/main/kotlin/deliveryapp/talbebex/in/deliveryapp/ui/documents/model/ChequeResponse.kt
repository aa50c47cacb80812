/*
 * Wraps a Data___ payload with request_id, integer status, Long timestamp and path.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class ChequeResponse(
    val request_id: String,
    val status: Int,
    val data: Data___,
    val timestamp: Long,
    val path: String
)
