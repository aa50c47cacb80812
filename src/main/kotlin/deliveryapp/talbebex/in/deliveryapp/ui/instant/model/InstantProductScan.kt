/*
 * Per-order automatic and manual scan counts; same shape as InstantProductPickupScan but with
 * unprefixed JSON keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantProductScan (
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("auto_scan")
    val autoScan: Int,
    @SerializedName("manual_scan") val manualScan: Int

)
