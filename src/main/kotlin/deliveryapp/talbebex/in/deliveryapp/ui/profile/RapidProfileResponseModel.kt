/*
 * Serves as the Gson target for the profile response, mapping snake_case keys to camelCase
 * properties and nesting CommandList, InTimeDetails and lists of ShiftChoices and StatusChoices.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON stays null and
 * callers must null-check each field, including the nested objects and the acl list.
 */
data class RapidProfileResponseModel(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("emr_contact1")
    var emrContact1: String? = null,
    @SerializedName("emr_contact2")
    var emrContact2: String? = null,
    @SerializedName("franchise_id")
    var franchiseId: Int? = null,
    @SerializedName("franchise_name")
    var franchiseName: String? = null,
    @SerializedName("centre_id")
    var centreId: Int? = null,
    @SerializedName("command_list")
    var commandList: CommandList? = null,
    @SerializedName("shift_choices")
    var shiftChoices: ArrayList<ShiftChoices>? = null,
    @SerializedName("status_choices")
    var statusChoices: ArrayList<StatusChoices>? = null,
    @SerializedName("in_time_details")
    var inTimeDetails: InTimeDetails? = null,
    @SerializedName("acl")
    var acl: List<Int>? = null
)
