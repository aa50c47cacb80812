/*
 * Pairs a date string with the CategoryItem list under the category key, and both may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import com.google.gson.annotations.SerializedName

data class PenaltiesItem(

	@field:SerializedName("date")
	val date: String? = null,

	@field:SerializedName("category")
	val category: List<CategoryItem>? = null
)
