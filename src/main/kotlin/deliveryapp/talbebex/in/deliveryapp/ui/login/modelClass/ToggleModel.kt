/*
 * Holds one Gson-read flag. `allocable` stays null, not false, when the JSON omits it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

import com.google.gson.annotations.SerializedName

class ToggleModel (
    @SerializedName("allocable")
    var allocable:Boolean? = null
)
