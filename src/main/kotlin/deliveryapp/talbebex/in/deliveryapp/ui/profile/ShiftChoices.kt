/*
 * Models one entry of shift_choices, with an id and a name read from JSON.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile

import com.google.gson.annotations.SerializedName

/**
 * isSelected defaults to false, so a missing key reads as unselected.
 */
data class ShiftChoices(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean = false
)
