/*
 * One order's automatic and manual pickup scan counts, serialized under JSON keys prefixed with
 * pick_.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import com.google.gson.annotations.SerializedName

class InstantProductPickupScan (
        @SerializedName("order_id")
        val orderId: Long,
        @SerializedName("pick_auto_scan")
        val pickAutoScan: Int,
        @SerializedName("pick_manual_scan") val pickManualScan: Int

)
