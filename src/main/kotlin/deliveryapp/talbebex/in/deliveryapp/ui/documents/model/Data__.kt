/*
 * Same shape as Data_, but nests a DrivingLicenseData instead.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class Data__(
    val code: String,
    val message: String,
    val driving_license_data: DrivingLicenseData
)
