/*
 * Gson model of a container count with its type and type_name; all three default to null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class ContainersItem(

	@SerializedName("type_name")
	val typeName: String? = null,

	@SerializedName("count")
	val count: Int? = null,

	@SerializedName("type")
	val type: Int? = null
)
