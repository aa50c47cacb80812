/*
 * Describes one concern history record as a plain data holder.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

/**
 * Only uid and concern_type are non-null, so every other field may be absent.
 */
data class HistoryConcernResponse(
    val id: Int?,
    val delivery_boy: Long?,
    val db_remarks: String?,
    val created_at: String?,
    val closing_notes: String?,
    val created_by: Long?,
    val updated_at: String?,
    val resolved_by: Long?,
    val uid: String,
    val concern_type: ConcernConfigDetail,
    val status: Int?,
    val photo: String?
)
