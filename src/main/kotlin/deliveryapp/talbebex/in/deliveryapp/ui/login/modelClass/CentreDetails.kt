/*
 * Holds one centre's details; every field except otp_required is nullable, so readers must handle
 * missing values.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

data class CentreDetails(
    val id: Int?,
    val time_slot: Int?,
    val time_slot_name: String?,
    val otp_required: Boolean,
    val city_id: Int?,
    val centre_name: String?,
    val division_name: String?,
    val centre_location: List<Double>?,
    val tags: String?
)
