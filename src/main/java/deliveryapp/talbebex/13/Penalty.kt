package deliveryapp.talbebex.`13in`.deliveryapp.db.penalty

/**
 * Only id defaults to 0. The other fields must be passed, possibly as null.
 */
data class Penalty(
    val id: Int = 0,
    val date: String?,
    val total: Double?,
    val score:Double?,
    val lmScore:Double?
)
