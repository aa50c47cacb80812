/*
 * Holds one profile response from the server as read by Gson, with each property bound to its JSON
 * key through a field-level SerializedName annotation. It carries identity and account text, the
 * centre name, its location coordinates and centre detail objects, a token, several document and
 * delivery rule flags, and lists of call, screen and call pickup types. Nearly every property is
 * nullable, so a key that is missing or null in the JSON becomes null here. Callers must therefore
 * treat a null flag as different from false.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.db.CallPickupTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.CallTypes
import deliveryapp.talbebex.`in`.deliveryapp.db.ScreenTypes
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.CentreDetails
import deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass.InstantCentreDetails

/**
 * The constructor has no no-argument form, so when Gson builds this class it skips the constructor
 * and leaves fields at JVM defaults. The Kotlin default values therefore never apply to a parsed
 * response. For example, a body without "id" yields id 0, not -1, and one without "emr_contact"
 * yields null, not false. Key spellings differ, as in "center" and "centre_details", and each must
 * match the JSON exactly.
 */
class ProfileDetailsEntity(@field:SerializedName(value = "error") var isError: Boolean?,
                           @field:SerializedName(value = "id")
                           var id: Int = -1,
                           @field:SerializedName(value = "detail")
                           var detail: String?,
                           @field:SerializedName(value = "version")
                           var version: String?,
                           @field:SerializedName(value = "tandc")
                           var tandc: Boolean?,
                           @field:SerializedName(value = "name")
                           var name: String?,
                           @field:SerializedName(value = "username")
                           var username: String?,
                           @field:SerializedName(value = "center")
                           var center: String?,
                           @field:SerializedName(value = "center_location")
                           var centerLocationList: List<Double>?,
                           @field:SerializedName(value = "centre_details")
                           val centreDetailsList: List<CentreDetails>?,
                           @field:SerializedName(value = "instant_centre_details")
                           val instantCentreDetails: InstantCentreDetails?,
                           @field:SerializedName(value = "token")
                           var token: String?,
                           @field:SerializedName(value = "doc_completed")
                           var areAllDocUploaded: Boolean?,
                           @field:SerializedName(value = "is_compliance")
                           var isCompliance: Boolean?,
                           @field:SerializedName(value = "doc_mandatory")
                           var areDocMandatory: Boolean?,
                           @field:SerializedName(value = "scan_required")
                           var isScanRequired: Boolean?,
                           @field:SerializedName(value = "delivery_photo_required")
                           var isDeliveryPhotoRequired: Boolean?,
                           @field:SerializedName(value = "apply_inv_restriction")
                           var whetherApplyInvRestriction: Boolean?,
                           @field:SerializedName(value = "instant_partner")
                           val isInstantPartner: Boolean?,
                           @field:SerializedName(value = "call_types")
                           var callTypesList: List<CallTypes> ? = null,
                           @field:SerializedName(value = "screen_types")
                           var screenTypesList: List<ScreenTypes> ? = null,
                           @field:SerializedName(value = "call_pickup_types")
                           var callPickupTypesList: List<CallPickupTypes> ? = null,
                           @field:SerializedName(value = "emr_contact")
                           val whetherEmrContactGiven: Boolean? = false)
