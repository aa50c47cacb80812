/*
 * Defines the row type for the "product" table that ProductDao queries, replaces by id and clears.
 * The class is Parcelable and Serializable, so the same objects that Room stores and loads can
 * also be passed between components.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.product

import androidx.room.TypeConverters
import deliveryapp.talbebex.`in`.deliveryapp.db.AppTypeConverters

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * When omitted, orderQuantity takes the value of quantity; for example, quantity 2.5 gives
 * orderQuantity 2.5. The id defaults to 0 and is a plain primary key, so inserting several rows
 * that keep the default id with REPLACE leaves only the last one.
 */
@Parcelize
@TypeConverters(AppTypeConverters::class)
@Entity(tableName = "product")
data class Products(
    @PrimaryKey
    val id: Int = 0,
    val name: String,
    val sku: String,
    var is_fnv: Boolean = false,
    var quantity: Float,
    val change_type: String = "",
    var is_frozen: Boolean = false,
    var is_packaging_required: Boolean = false,
    var barcode: String? = null,
    val isFifoEnabled: Boolean = false,
    var scan_required: Boolean? = false,
    var bundledProducts: String? = null,
    var file: String? = null,
    val fifoDayDiff: Int = -1,
    var orderQuantity: Float = quantity,
    var isQtyAdjustable: Boolean = false,
    var isChecked: Boolean = true,
    var packable: Boolean? = null,
    var bundle: MutableList<BundledProducts>? = null,
    var isMandatoryScan: Boolean = false
) : Parcelable, Serializable
