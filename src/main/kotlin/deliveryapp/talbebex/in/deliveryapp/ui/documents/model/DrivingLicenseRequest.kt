/*
 * Immutable request holding a driving licence number, date of birth and consent string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class DrivingLicenseRequest(val driving_license_number:String, val date_of_birth:String, val consent: String)
