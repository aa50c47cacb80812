/*
 * Room entity storing one row per inventory product in inventory_products, holding its ordered,
 * taken and sold quantities for a delivery run; InventoryProductsDao reads and clears rows by
 * delivery_run and writes sale_qty together with an instant time slot id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * product_id alone is the key, so a REPLACE insert of one product under another run overwrites its
 * earlier row.
 */
@Entity(tableName = "inventory_products")
data class InventoryProducts(

    @PrimaryKey
    @ColumnInfo(name = "product_id")
    val productId: Int,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "description")
    val description: String,

    @ColumnInfo(name = "file")
    val file: String,

    @ColumnInfo(name = "onboarding_from")
    val onBoardingFrom: String,

    @ColumnInfo(name = "onboarding_to")
    val onBoardingTo: String,

    @ColumnInfo(name = "order_qty")
    val orderQty: Int,

    @ColumnInfo(name = "taken_qty")
    val takenQty: Int,

    @ColumnInfo(name = "sale_qty")
    val saleQty: Int,

    @ColumnInfo(name = "delivery_run")
    var deliveryRun: Int,

    @ColumnInfo(name = "container_type")
    val containerType: String,

    @ColumnInfo(name = "scanned_boxes")
    val scannedBoxes: String = "",

    @ColumnInfo(name = "is_scanned")
    val isScanned: Boolean = false,

    @ColumnInfo(name = "instant_delivery_time_slot_id")
    var timeSlotId: Int = 0,

    @ColumnInfo(name = "qr_codes")
    var qrCodes: List<String>
)
