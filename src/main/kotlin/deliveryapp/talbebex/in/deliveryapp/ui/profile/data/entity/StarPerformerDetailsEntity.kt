/*
 * Holds a star performer record parsed by Gson; the JSON key "header" fills titleText, and the
 * other keys match their property names.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so a key missing from the JSON leaves it null.
 */
data class StarPerformerDetailsEntity(
    @field:SerializedName("header")
    val titleText: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("text")
    val text: String?
)
