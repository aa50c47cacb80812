/*
 * Data class pairing two nullable emergency contact strings; either may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass

data class EmergencyContactRequest(
    val emr_contact1: String?,
    val emr_contact2: String?
)
