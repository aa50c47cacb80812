/*
 * Gson request body that sends per-order scan counts as a JSON array under "details".
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders

import com.google.gson.annotations.SerializedName

data class LosAutoManualRequestEntity(
    @SerializedName("details")
    val scanCountDetailsList: List<LosAutoManualScanCountRemoteEntity>
)
