/*
 * A product as deserialized by Gson. Most fields are nullable, and bundled_products nests further
 * AllProductResponse entries. Snake_case properties match the JSON keys directly.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import com.google.gson.annotations.SerializedName

data class AllProductResponse(
    val id: Int,
    val name: String?,
    val sku: String?,
    val isFnv: Boolean?,
    var is_frozen: Boolean?,
    var is_packaging_required: Boolean?,
    var barcode: String?,
    var scan_required: Boolean?,
    var bundled_products: List<AllProductResponse>?,
    val fifo_day_diff: Int?,
    val file: String?,
    val onboarding: List<String>?,
    val packable: Boolean?,
    var quantity: Int? = 0,
    var is_mandatory_scan: Boolean,
    @SerializedName("product_category")
    val categoryId: Int? = null,
)
