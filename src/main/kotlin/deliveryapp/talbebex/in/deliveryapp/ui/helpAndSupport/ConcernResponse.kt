/*
 * Holds one concern with its delivery boy, concern type and status.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

data class ConcernResponse(
    val id: Int,
    val delivery_boy: Long,
    val concern_type: ConcernType,
    val status: Int,
)
