/*
 * Data class with the same two nullable contact fields and names as EmergencyContactRequest.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass

data class GetEmergencyContactResponse(
    val emr_contact1: String?,
    val emr_contact2: String?
)
