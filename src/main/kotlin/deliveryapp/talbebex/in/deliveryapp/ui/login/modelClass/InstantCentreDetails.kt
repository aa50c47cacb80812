/*
 * A smaller centre record than CentreDetails: only id is required, and the other fields are
 * nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

class InstantCentreDetails(
    val id:Int,
    val city_id: Int?,
    val centre_name: String?,
    val centre_location: List<Double>?,
    val tags: String?
)
