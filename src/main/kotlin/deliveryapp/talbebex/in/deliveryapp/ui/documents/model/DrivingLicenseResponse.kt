/*
 * Immutable response holding request id, numeric status, Data__ payload, timestamp and path.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class DrivingLicenseResponse(
    val request_id: String,
    val status: Int,
    val data: Data__,
    val timestamp: Long,
    val path: String
)
