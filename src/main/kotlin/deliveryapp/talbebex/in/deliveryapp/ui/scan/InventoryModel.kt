/*
 * Holds an inventory response mapped by Gson. Each JSON key is bound with SerializedName.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import com.google.gson.annotations.SerializedName

class InventoryModel {
    @SerializedName("is_fnv_qr_allowed")
    var isFnvQrAllowed = false

    @SerializedName("is_inventory_created")
    var isInventoryCreated = false


    /**
     * The Kotlin property names do not match the JSON keys, so only the annotations link them.
     */
    @SerializedName("verified")
    var isVerified = false

    @SerializedName("verified_on_app")
    var isFnvVerifiedOnApp = false


    @SerializedName("message")
    var message: String? = null

    /**
     * Counts are nullable Ints, so a missing key stays null rather than 0.
     */
    @SerializedName("packaging_products_verified")
    var packagingProductsVerified: Int? = null

    @SerializedName("non_packaging_products_verified")
    var nonPackagingProductsVerified: Int? = null

    @SerializedName("delivery_run")
    var deliveryRun: Int? = null
}
