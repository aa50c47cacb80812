/*
 * Models a JSON object whose keys are the strings "1" to "4", each read into a nullable string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so instances compare by identity.
 */
class CommandList(
    @SerializedName("1")
    var item1: String? = null,
    @SerializedName("2")
    var item2: String? = null,
    @SerializedName("3")
    var item3: String? = null,
    @SerializedName("4")
    var item4: String? = null
)
