package deliveryapp.talbebex.`13`

/**
 * type and amount are nullable, so readers must handle either value being absent.
 */
data class CategoryAggregate(
    val id: Int = 0,
    val penalty_id: Long,
    val type: String?,
    val amount: Double?
)
