/*
 * Carries the JSON "allocable" flag, which Gson reads into the property whetherLogin.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity

import com.google.gson.annotations.SerializedName

class ToggleInstantUserEntity(
    @field:SerializedName(value = "allocable")
    var whetherLogin: Boolean? = null)
