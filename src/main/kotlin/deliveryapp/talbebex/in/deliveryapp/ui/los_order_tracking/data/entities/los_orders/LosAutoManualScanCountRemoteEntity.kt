/*
 * Scan counts for one order, serialized by Gson; only order_id is required.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

/**
 * The count fields default to null, so under Gson's default settings any unset count is left out
 * of the JSON.
 */
data class LosAutoManualScanCountRemoteEntity(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("auto_scan")
    val autoScanCount: Int? = null,
    @SerializedName("manual_scan")
    val manualScanCount: Int? = null,
    @SerializedName("pick_auto_scan")
    val pickAutoScan: Int? = null,
    @SerializedName("pick_manual_scan")
    val pickManualScan: Int? = null
)
