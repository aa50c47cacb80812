/*
 * Models one entry of status_choices, a nullable integer id and a name.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile

import com.google.gson.annotations.SerializedName

data class StatusChoices(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
