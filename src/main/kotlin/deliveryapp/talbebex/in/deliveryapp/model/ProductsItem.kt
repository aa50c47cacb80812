/*
 * Gson model for one product entry, with optional flags, identifiers and a nested list of bundled
 * products.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

data class ProductsItem(

	@field:SerializedName("is_frozen")
	val isFrozen: Boolean? = null,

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

	@field:SerializedName("sku")
	val sku: String? = null,

	@field:SerializedName("barcode")
	val barcode: String? = null,

	@field:SerializedName("is_packaging_required")
	val isPackagingRequired: Boolean? = null,

	@field:SerializedName("fifo_day_diff")
	val fifoDayDiff: Int? = null
)
