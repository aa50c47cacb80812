/*
 * A product of an instant order as Gson parses it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.model.BundledProductsItem

/**
 * All fields default to null, so a missing key stays null; bundled_products may also contain null
 * items.
 */
data class Product(

	@field:SerializedName("bundled_products")
	val bundledProducts: List<BundledProductsItem?>? = null,

	@field:SerializedName("is_fnv")
	val isFnv: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("scan_required")
	val scanRequired: Boolean? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("barcode")
	val barcode: String? = null
)
