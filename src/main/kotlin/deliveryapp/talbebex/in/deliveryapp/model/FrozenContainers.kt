/*
 * Gson model for one container type: display name, how many, and numeric type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class FrozenContainers(

    @SerializedName("type_name")
    val typeName: String? = null,

    @SerializedName("count")
    val count: Int? = null,

    @SerializedName("type")
    val type: Int? = null
)
