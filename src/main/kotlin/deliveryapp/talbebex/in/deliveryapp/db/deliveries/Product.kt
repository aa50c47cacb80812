/*
 * Room row for one product, keyed by id, with its frozen, Fnv, scan and packaging flags; Parcelize
 * generates the parcelling, and the nullable fields may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Product(
    @PrimaryKey
    val id: Int = 0,
    val isFrozen:Boolean?,
    val isFnv:Boolean?,
    val name: String?,
    val scanRequired: Boolean?,
    val sku: String?,
    val barcode:String?,
    val isPackagingRequired:Boolean?= null,
    val fifoDayDiff:Int ?= null

) : Parcelable
