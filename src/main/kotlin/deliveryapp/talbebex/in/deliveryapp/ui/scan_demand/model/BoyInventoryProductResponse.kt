/*
 * Gson model for a response with products, package details, insulated bag details and a delivery
 * run number.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import com.google.gson.annotations.SerializedName

import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProduct

/**
 * All fields are nullable and default to null, so a missing JSON key leaves its field null rather
 * than an empty list.
 */
data class BoyInventoryProductResponse(
    @SerializedName("products")
    val products: List<BoyInventoryProduct>? = null,

    @SerializedName("package_details")
    val packageDetails: List<PackageDetails>? = null,

    @SerializedName("insulated_bag_details")
    val insulatedBagDetails: List<InsulatedBagDetails>? = null,

    @SerializedName("delivery_run")
    val deliveryRun: Int? = null
)
