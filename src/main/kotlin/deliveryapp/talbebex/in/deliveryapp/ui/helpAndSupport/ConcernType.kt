/*
 * Pairs a concern type's numeric id with its display name.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

data class ConcernType(
    val id: Int,
    val name: String
)
