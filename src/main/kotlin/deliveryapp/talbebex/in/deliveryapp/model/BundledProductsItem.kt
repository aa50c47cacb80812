/*
 * Gson model of one product entry with its flags, identifiers, barcode and fifo day difference;
 * every field is nullable and defaults to null, so any key absent from the JSON stays null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import com.google.gson.annotations.SerializedName

/**
 * bundledProducts is typed List<Any?>, so Gson yields generic JSON values such as maps and doubles
 * rather than typed product objects.
 */
data class BundledProductsItem(

	@SerializedName("is_frozen")
	val isFrozen: Boolean? = null,

	@SerializedName("bundled_products")
	val bundledProducts: List<Any?>? = null,

	@SerializedName("is_fnv")
	val isFnv: Boolean? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("scan_required")
	val scanRequired: Boolean? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("sku")
	val sku: String? = null,

	@SerializedName("barcode")
	val barcode: String? = null,

	@SerializedName("is_packaging_required")
	val isPackagingRequired: Boolean? = null,

	@SerializedName("fifo_day_diff")
	val fifoDayDiff: Int? = null
)
