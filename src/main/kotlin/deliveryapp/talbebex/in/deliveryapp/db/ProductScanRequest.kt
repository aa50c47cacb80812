/*
 * Holds one product's scan tally for one delivery, stored as a Room row and mapped by Gson to
 * snake_case JSON keys.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db

import androidx.room.Entity

import com.google.gson.annotations.SerializedName

/**
 * The composite key allows at most one row per deliveryId and productId pair. The JSON key for
 * forceScanCount is forced_scan_count, not a direct snake_case form.
 */
@Entity(primaryKeys = ["deliveryId", "productId"])
 data class ProductScanRequest(
	@SerializedName("delivery_id") val deliveryId: Long,
	@SerializedName("date") val date: String,
	@SerializedName("franchise_id") val franchiseId: Int,
	@SerializedName("route_id") val routeId: Int,
	@SerializedName("customer_id") val customerId: String,
	@SerializedName("product_id") val productId: Int,
	@SerializedName("ordered_qty") val orderedQty : Int,
	@SerializedName("delivered_qty") val deliveredQty : Int,
	@SerializedName("auto_scan") val autoScan : Int,
	@SerializedName("manual_scan") val manualScan : Int,
	@SerializedName("forced_scan_count") val forceScanCount : Int,
	@SerializedName("qr_codes") val qrCodes : List<String>
)
