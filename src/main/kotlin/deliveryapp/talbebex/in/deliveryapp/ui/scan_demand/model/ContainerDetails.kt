/*
 * Gson model for one container entry with a type code, a type name and a count, each null when its
 * key is absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import com.google.gson.annotations.SerializedName

data class ContainerDetails(
    @SerializedName("type") var type: Int? = null,
    @SerializedName("type_name") var typeName: String? = null,
    @SerializedName("count") var count: Int? = null
)
